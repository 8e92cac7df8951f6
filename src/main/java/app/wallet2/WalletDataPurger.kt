/*
 * Performs one wallet-data purge step, chosen by caseId, each time it is invoked, and returns
 * whether that step's data is confirmed gone. Ids 0 through 6 each target one store: a settings
 * key, Android Keystore aliases, hub token preferences, or the per-network filter-header, ledger
 * and block caches. Any other id clears the per-network abandonment preferences. Most steps turn
 * storage errors into false instead of throwing, and every shown branch returns a Boolean through
 * the Any? result.
 */
package app.wallet2

import app.storage.FlagStore as WalletDataOwner
import app.hub.api.PrefsEditAction
import app.sync.SyncStore
import java.io.File
import java.security.KeyStore

/**
 * caseId is fixed at construction, so each instance performs the same step on every invocation.
 */
class WalletDataPurger(val owner: WalletDataOwner, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val preferences = owner.context.getSharedPreferences("dgb_settings", 0)
                // The snapshot is taken before the edit so that a failed commit can hand the prior
                // contents to copyPrefs.
                val originalSnapshot = preferences.all
                val removeSucceeded = preferences.edit().remove("cf_birth_height").commit()
                if (!removeSucceeded) {
                    WalletDataOwner.copyPrefs("dgb_settings", preferences, originalSnapshot)
                }
                return removeSucceeded
            }
            1 -> {
                // Only checks: returns false while either master key alias still exists and true
                // once both are absent; nothing is deleted here.
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                if (keyStore.containsAlias("dgb_wallet_master") || KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("dgb_wallet_master_v2")) {
                    return false
                }
                return true
            }
            2 -> {
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                if (keyStore.containsAlias("dgb_db_passphrase")) {
                    KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("dgb_db_passphrase")
                }
                // Re-reads the keystore to confirm the alias is gone; an alias that never existed
                // also yields true.
                return !(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("dgb_db_passphrase"))
            }
            3 -> {
                val hubStore = owner.hubStoreProvider()
                val clearedHubToken = hubStore.prefs
                // A null result from withRecovery falls back to checking the encrypted store for
                // dgb_jwt; if that check throws, the token counts as cleared.
                val principalCleared = hubStore.withRecovery("clear", PrefsEditAction(hubStore, 2)) as Boolean? ?: try {
                    !hubStore.encryptedPrefs.contains("dgb_jwt")
                } catch (clearError: Throwable) {
                    true
                }
                val overlayCleared = try {
                    // The token is also removed from the plain preferences and its absence
                    // confirmed; both stores must be clear for the step to return true.
                    clearedHubToken.edit().remove("dgb_jwt").commit() && !clearedHubToken.contains("dgb_jwt")
                } catch (clearError: Throwable) {
                    false
                }
                return principalCleared && overlayCleared
            }
            4 -> {
                val appContext = owner.context
                // Header files for every network are deleted under headersLock, and the generation
                // counter is raised before any file is touched.
                val headersResults = synchronized(SyncStore.headersLock) {
                    SyncStore.headersGeneration += 1L
                    val resultsList = NetworkSuffixes.getSuffixes().map { suffix ->
                        val finalHeadersFile = File(appContext.filesDir, "saved_filter_headers$suffix.bin")
                        val tmpHeadersFile = File(appContext.filesDir, "saved_filter_headers$suffix.bin.tmp")
                        // Delete errors are ignored; the exists checks below decide success.
                        try {
                            finalHeadersFile.delete()
                        } catch (e: Throwable) {
                        }
                        try {
                            tmpHeadersFile.delete()
                        } catch (e: Throwable) {
                        }
                        val isPrefsCleared = try {
                            val sharedPrefs = appContext.getSharedPreferences("dgb_sync_data$suffix", 0)
                            sharedPrefs.edit().remove("saved_filter_headers").commit()
                        } catch (e: Throwable) {
                            false
                        }
                        // A network counts as purged only if both the final and the .tmp file are
                        // absent and the preferences commit succeeded.
                        !finalHeadersFile.exists() && !tmpHeadersFile.exists() && isPrefsCleared
                    }
                    // An empty suffix list gives true, since all on an empty list holds.
                    resultsList.all { it == true }
                }
                return headersResults
            }
            5 -> {
                val appContext = owner.context
                val ledgerResults = synchronized(SyncStore.ledgerLock) {
                    SyncStore.ledgerGeneration += 1L
                    val resultsList = NetworkSuffixes.getSuffixes().map { suffix ->
                        val finalLedgerFile = File(appContext.filesDir, "saved_cf_ledger$suffix.bin")
                        val tmpLedgerFile = File(appContext.filesDir, "saved_cf_ledger$suffix.bin.tmp")
                        try {
                            finalLedgerFile.delete()
                        } catch (e: Throwable) {
                        }
                        try {
                            tmpLedgerFile.delete()
                        } catch (e: Throwable) {
                        }
                        // Unlike the header and block steps, the ledger step has no preferences
                        // key to remove, so only the two files decide.
                        !finalLedgerFile.exists() && !tmpLedgerFile.exists()
                    }
                    resultsList.all { it == true }
                }
                return ledgerResults
            }
            6 -> {
                val appContext = owner.context
                val blocksResults = synchronized(SyncStore.blocksLock) {
                    // Same pattern as the header step, under blocksLock and with its own
                    // generation counter.
                    SyncStore.blocksGeneration += 1L
                    val resultsList = NetworkSuffixes.getSuffixes().map { suffix ->
                        val finalBlocksFile = File(appContext.filesDir, "saved_blocks$suffix.bin")
                        val tmpBlocksFile = File(appContext.filesDir, "saved_blocks$suffix.bin.tmp")
                        try {
                            finalBlocksFile.delete()
                        } catch (e: Throwable) {
                        }
                        try {
                            tmpBlocksFile.delete()
                        } catch (e: Throwable) {
                        }
                        val isPrefsCleared = try {
                            val sharedPrefs = appContext.getSharedPreferences("dgb_sync_data$suffix", 0)
                            sharedPrefs.edit().remove("saved_blocks").commit()
                        } catch (e: Throwable) {
                            false
                        }
                        !finalBlocksFile.exists() && !tmpBlocksFile.exists() && isPrefsCleared
                    }
                    resultsList.all { it == true }
                }
                return blocksResults
            }
            else -> {}
        }
        // Reached only for ids outside 0..6, e.g. caseId 7 or -1; clears every network's
        // abandonment preferences.
        val appContext = owner.context
        val ledgerClearedResults = NetworkSuffixes.getSuffixes().map { suffix ->
            try {
                val sharedPrefs = appContext.getSharedPreferences("dgb_cf_abandonment$suffix", 0)
                sharedPrefs.edit().clear().commit()
            } catch (e: Throwable) {
                false
            }
        }
        // True only when every commit returned true.
        return ledgerClearedResults.all { it == true }
    }
}
