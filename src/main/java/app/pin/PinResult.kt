package app.pin

/** What [PinManager.verifyPin] returns; a wrong PIN is [Wrong]. */
sealed interface PinResult {
    data object Success : PinResult
    data class Locked(val lockedUntil: Long) : PinResult
    /** The wipe threshold was reached; the wipe is pending. */
    data object Wipe : PinResult
    /** The KDF could not run, so nothing was compared. */
    data object Unavailable : PinResult
}

enum class PinCheck { MATCH, MISMATCH, UNAVAILABLE }

/** The Argon2id KDF that [PinManager] prefers. */
object Argon2Kdf
