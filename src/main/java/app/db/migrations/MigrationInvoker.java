/*
 * Builds one DAO from WalletDatabase_Impl each time invoke runs, and the id fixed at construction
 * chooses which one, so a single class can serve as ten separate factories.
 */
package app.db.migrations;

import io.calmetia.core.db.WalletDatabase_Impl;

public final class MigrationInvoker implements q6.a_2 {
    public final int id;
    public final WalletDatabase_Impl database;

    public MigrationInvoker(WalletDatabase_Impl _this, int i) {
        this.id = i;
        this.database = _this;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 8 each select one DAO factory. Every other id, including negatives and 9 or
        // above, falls to the default and yields the asset provenance DAO, and each call builds
        // anew with no caching here.
        switch (id) {
            case 0:
                return WalletDatabase_Impl.newTransactionDao(database);
            case 1:
                return WalletDatabase_Impl.newUtxoDao(database);
            case 2:
                return WalletDatabase_Impl.newHeaderDao(database);
            case 3:
                return WalletDatabase_Impl.newPeerDao(database);
            case 4:
                return WalletDatabase_Impl.newPriceCacheDao(database);
            case 5:
                return WalletDatabase_Impl.newWalletConfigDao(database);
            case 6:
                return WalletDatabase_Impl.newAssetMetadataDao(database);
            case 7:
                return WalletDatabase_Impl.newJalviNixHistoryDao(database);
            case 8:
                return WalletDatabase_Impl.newCachedMessageDao(database);
            default:
                return WalletDatabase_Impl.newAssetProvenanceDao(database);
        }
    }
}
