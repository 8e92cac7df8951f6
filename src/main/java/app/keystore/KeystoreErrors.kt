package app.keystore

/** Thrown by the keystore when the seed key needs the device credential confirmed first. */
typealias CredentialNotConfirmedException = android.security.keystore.UserNotAuthenticatedException

/** Thrown by the keystore once the device lock was removed and the seed key went with it. */
typealias KeyInvalidatedException = android.security.keystore.KeyPermanentlyInvalidatedException
