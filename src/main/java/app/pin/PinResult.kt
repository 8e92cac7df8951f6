package app.pin

/** What [PinManager.verifyPin] returns; a wrong PIN is [PinWrongAttempt]. */
interface PinResult {
    data object Success : PinResult, pin.PinVerified
    data class Locked(override val lockedUntil: Long) : PinResult, pin.PinLockedOut {
        /** When the PIN may be tried again (epoch milliseconds). */
        val retryAfter: Long? get() = lockedUntil
    }
    /** The wipe threshold was reached; the wipe is pending. */
    data object Wipe : PinResult, pin.PinWalletMissing
    /** The KDF could not run, so nothing was compared. */
    data object Unavailable : PinResult, pin.PinRejected
}

enum class PinCheck { MATCH, MISMATCH, UNAVAILABLE }

/** The Argon2id KDF that [PinManager] prefers. */
object Argon2Kdf

/** [PinManager.verifyPin] in the form the unlock keypads call it. */
fun verifyPin(pinManager: PinManager, pin: String): PinResult = pinManager.verifyPin(pin)

typealias PinCorrect = PinResult.Success
typealias PinLockedOut = PinResult.Locked
typealias PinAttemptsExhausted = PinResult.Wipe

/** A wait before the next try that PinManager's schedule never sets (its waits are [PinResult.Locked]). */
data class PinCooldown(val retryAfter: Long) : PinResult
