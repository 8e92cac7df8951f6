/*
 * Runs one wallet-clearing or checking step chosen by kind and reports the outcome as a Boolean,
 * working on the WalletManager's FlagStore, PinKeyStore, SyncStore and database files. Many steps
 * pass a label and a WalletDataPurger of a given kind to FlagStore.inAt, or call hasFlag or
 * hasValue on named keys. Grouped steps store every part's result before combining them, so one
 * failing part does not skip the rest. Any throwable, checked KeyStore exceptions included, leaves
 * invoke unchanged through rethrow.
 */
package app.wallet2;

import android.content.Context;

import app.pin.PinKeyStore;
import app.startup.CodeUtils;
import app.storage.FlagStore;
import app.sync.SyncStore;

import java.io.File;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProbeAction implements q6.a_2 {
    /**
     * Selects the branch in invoke: 0 to 10 pick a case, and any other value runs the default
     * sync-data step.
     */
    public final int kind;
    public final WalletManager state;

    public ProbeAction(WalletManager walletManager, int kind) {
        this.kind = kind;
        this.state = walletManager;
    }

    @Override
    public final Object invoke() {
        try {
            int action = this.kind;
            WalletManager walletManager = this.state;
            switch (action) {
                case 0:
                    return Boolean.valueOf(walletManager.store.hasFlag("dgb_bloom_peers"));
                case 1:
                    return Boolean.valueOf(walletManager.store.hasValue("dgb_watched_addrs"));
                case 2:
                    return Boolean.valueOf(walletManager.store.hasValue("dgb_outgoing_tx"));
                // Each of the four inAt calls runs because its result is stored first; the step is
                // TRUE only if all four report true.
                case 3: {
                    FlagStore flagStore = walletManager.store;
                    boolean chainCleared = FlagStore.inAt("filter-header chain", new WalletDataPurger(flagStore, 4));
                    boolean ledgerCleared = FlagStore.inAt("scan ledger", new WalletDataPurger(flagStore, 5));
                    boolean blocksCleared = FlagStore.inAt("saved blocks", new WalletDataPurger(flagStore, 6));
                    boolean bandCleared = FlagStore.inAt("abandoned band", new WalletDataPurger(flagStore, 7));
                    if (chainCleared && ledgerCleared && blocksCleared && bandCleared) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 4: {
                    // Deletes every wallet database file of each network, then the database key.
                    FlagStore flagStore = walletManager.store;
                    ArrayList files = new ArrayList();
                    // Two suffixes times four endings give eight paths, for example
                    // wallet.db-journal and wallet_testnet.db-wal, each resolved through the
                    // context's getDatabasePath.
                    for (String suffix : (Iterable<String>) NetworkSuffixes.suffixes) {
                        Iterable fileEndings = S6.l_2.N(new String[]{"", "-journal", "-shm", "-wal"});
                        ArrayList paths = new ArrayList(d6.p_2.i0(fileEndings, 10));
                        Iterator iterator = fileEndings.iterator();
                        while (iterator.hasNext()) {
                            String fileName = "wallet" + suffix + ".db" + (String) iterator.next();
                            paths.add(((Context) flagStore.context).getDatabasePath(fileName));
                        }
                        d6.t_2.l0(files, paths);
                    }
                    ArrayList results = new ArrayList(d6.p_2.i0(files, 10));
                    for (File file : (ArrayList<File>) files) {
                        // Each deletion runs under its own "delete <name>" label, and a file that
                        // was already absent counts as deleted because success is judged by
                        // !exists.
                        results.add(Boolean.valueOf(FlagStore.inAt(CodeUtils.concatStrings("delete ", file.getName()),
                                // SwitchTask kind 15's body (SwitchTask is not in the build yet).
                                () -> { file.delete(); return !file.exists(); })));
                    }
                    // Every deletion has been attempted before this scan, which stops at the first
                    // false.
                    boolean allDeleted = true;
                    Iterator resultIterator = results.iterator();
                    while (resultIterator.hasNext()) {
                        if (!((Boolean) resultIterator.next())) {
                            allDeleted = false;
                            break;
                        }
                    }
                    // The key and alias steps still run when a file survived, since both are
                    // evaluated before the final &&.
                    boolean keyRemoved = flagStore.hasValue("dgb_db_key");
                    boolean aliasRemoved = FlagStore.inAt("database key alias", new WalletDataPurger(flagStore, 2));
                    return Boolean.valueOf(allDeleted && keyRemoved && aliasRemoved);
                }
                case 5: {
                    FlagStore flagStore = walletManager.store;
                    boolean filterPeers = flagStore.hasFlag("dgb_filter_peers");
                    boolean dandelionPeers = flagStore.hasFlag("dgb_dandelion_peers");
                    // The non-short-circuit & calls both history flags even when the first returns
                    // false.
                    boolean history = flagStore.hasFlag("dgb_reconcile") & flagStore.hasFlag("dgb_history_rebuild");
                    boolean assetBackfill = flagStore.hasValue("dgb_asset_backfill");
                    boolean assetHeal = flagStore.hasValue("dgb_asset_heal");
                    boolean scanFloor = FlagStore.inAt("scan floor", new WalletDataPurger(flagStore, 0));
                    return Boolean.valueOf(filterPeers && dandelionPeers && history && assetBackfill && assetHeal && scanFloor);
                }
                case 6:
                    return Boolean.valueOf(FlagStore.inAt("hub session", new WalletDataPurger(walletManager.store, 3)));
                case 7:
                    return Boolean.valueOf(FlagStore.inAt("wallet key read-back", new WalletDataPurger(walletManager.store, 1)));
                case 8:
                    return Boolean.valueOf(walletManager.store.hasValue("dgb_wallet_seed"));
                // Succeeds only when the wallet is not live.
                case 9:
                    return Boolean.valueOf(!walletManager.isWalletLive());
                case 10: {
                    // Deletes the primary and backup aliases only when present, so a repeat run
                    // still succeeds; returns TRUE unless a KeyStore call throws, which escapes
                    // through rethrow.
                    PinKeyStore pinKeyStore = walletManager.keys;
                    KeyStore keyStore = pinKeyStore.getKeyStore();
                    if (keyStore.containsAlias(pinKeyStore.alias)) {
                        keyStore.deleteEntry(pinKeyStore.alias);
                    }
                    if (keyStore.containsAlias(pinKeyStore.backupAlias())) {
                        keyStore.deleteEntry(pinKeyStore.backupAlias());
                    }
                    return Boolean.TRUE;
                }
                default: {
                    // Any kind outside 0 to 10 lands here: dgb_sync_data is read first, then the
                    // last sync time is set to -1 whatever that read returned.
                    boolean isDataWiped = walletManager.store.hasFlag("dgb_sync_data");
                    SyncStore.INSTANCE.setLastSyncAt(-1L);
                    return Boolean.valueOf(isDataWiped);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those of the KeyStore) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
