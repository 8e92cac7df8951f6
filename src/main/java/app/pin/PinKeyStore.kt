package app.pin

import java.security.KeyStore

/** The PIN key's Android Keystore entry and its backup entry; the keystore is opened on first use. */
class PinKeyStore(@JvmField val alias: String) {
    val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }

    fun backupAlias(): String = alias + "_backup"
}
