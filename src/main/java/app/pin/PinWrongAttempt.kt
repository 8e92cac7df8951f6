/*
 * Result of a wrong PIN: failure count and optional lockout end time.
 */
package app.pin

data class PinWrongAttempt(@JvmField val failCount: Int, @JvmField val lockedUntil: Long?) : PinResult
