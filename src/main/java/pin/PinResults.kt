package pin

/*
 * The unlock keypad's (PinEntryHandler's) names for what app.pin.PinManager.verifyPin returns; the results of
 * app.pin.PinResult implement them.
 */

/** The PIN matched (PinResult.Success). */
interface PinVerified

/** Nothing was compared, the PIN's hash could not be made (PinResult.Unavailable): the wallet stays locked. */
interface PinRejected

/** The wrong PINs reached the wipe threshold (PinResult.Wipe): the wallet is to be wiped. */
interface PinWalletMissing

/** A lockout is running (PinResult.Locked) until [lockedUntil] (epoch milliseconds). */
interface PinLockedOut {
    val lockedUntil: Long
}
