/*
 * Wraps the asset chain database for the asset walk: looks up provenance facts by txid, deletes
 * and bulk-inserts provenance rows, and loads and saves a walk frontier keyed by its start txid.
 * Every method that reaches the database casts the injected DAO to AssetChainDaoImpl for its Room
 * database and runs its work through AppUtils.executeWithConnection. Reads run read-only outside a
 * transaction, and writes run writable inside one. Queries are AssetQueries blocks picked by a
 * mode number with the txid as key, while inserts call the DAO's insert adapters directly on the
 * connection.
 */
package app.asset

import androidx.sqlite.SQLiteConnection
import app.util.AppUtils
import io.calmetia.core.db.entity.AssetProvenanceEntity
import io.calmetia.core.db.entity.AssetWalkFrontierEntity
import wallet.db.dao.AssetChainDao
import wallet.db.dao.AssetChainDaoImpl
import wallet.db.dao.AssetQueries

// Reads and writes asset provenance rows and asset walk frontiers.
class HopChecker(
    private val db: AssetChainDao,
) {
    // Supplies updatedAt for saved frontiers.
    private val clock: () -> Long = HopClock

    /**
     * Null when the mode 3 query finds nothing; a non-null result must be an AssetProvenanceEntity
     * or the cast throws. A DAO other than AssetChainDaoImpl also throws here.
     */
    suspend fun findFacts(txid: String): ResolvedAssetFacts? =
        AppUtils.executeWithConnection(
            roomDatabase = (db as AssetChainDaoImpl).db,
            block =
                AssetQueries(
                    key = txid,
                    mode =
                        3,
                ),
            isReadOnly = true,
            inTransaction = false,
        )?.let { e -> e as AssetProvenanceEntity
            // Copies the six fact fields one to one into the returned value.
            ResolvedAssetFacts(
                assetId = e.assetId,
                totalSupply = e.totalSupply,
                divisibility = e.divisibility,
                metadataCid = e.metadataCid,
                issuanceOpcode = e.issuanceOpcode,
                issuanceLocked = e.issuanceLocked,
            )
        }

    /**
     * Runs the mode 2 query on a writable connection inside a transaction; its result is dropped,
     * so callers can't tell whether any row matched.
     */
    suspend fun deleteProvenance(txid: String) {
        AppUtils.executeWithConnection(
            roomDatabase = (db as AssetChainDaoImpl).db,
            block =
                AssetQueries(
                    key = txid,
                    mode =
                        2,
                ),
            isReadOnly = false,
            inTransaction = true,
        )
    }

    // ── Frontier read/write ───────────────────────────────────────────────────

    suspend fun findFrontier(startTxid: String): WalkFrontier? =
        AppUtils
            .executeWithConnection(
                roomDatabase = (db as AssetChainDaoImpl).db,
                block =
                    AssetQueries(
                        key = startTxid,
                        mode =
                            4,
                    ),
                isReadOnly = true,
                inTransaction = false,
            )?.let { e -> e as AssetWalkFrontierEntity
                // The stored updatedAt is not carried over, so WalkFrontier keeps only the start
                // txid, resume txid and hop count.
                WalkFrontier(
                    startTxid = e.startTxid,
                    resumeTxid = e.resumeTxid,
                    hopsWalked = e.hopsWalked,
                )
            }

    suspend fun saveFrontier(frontier: WalkFrontier) {
        // updatedAt is stamped from clock at save time rather than taken from the frontier, so
        // saving the same frontier twice gives two different stamps.
        val entity =
            AssetWalkFrontierEntity(
                startTxid = frontier.startTxid,
                resumeTxid = frontier.resumeTxid,
                hopsWalked =
                    frontier.hopsWalked,
                updatedAt = clock(),
            )
        // The adapter is called directly on the raw connection, inside the transaction that
        // executeWithConnection opens.
        val dao = db as AssetChainDaoImpl
        AppUtils.executeWithConnection(
            roomDatabase = dao.db,
            block = { c -> dao.frontierInsertAdapter.insert(c as SQLiteConnection, entity) },
            isReadOnly = false,
            inTransaction = true,
        )
    }

    /**
     * Same null and cast rules as findFacts; only the AssetQueries mode differs, 5 here.
     */
    suspend fun findFactsByTxid(txid: String): ResolvedAssetFacts? =
        AppUtils
            .executeWithConnection(
                roomDatabase = (db as AssetChainDaoImpl).db,
                block =
                    AssetQueries(
                        key = txid,
                        mode =
                            5,
                    ),
                isReadOnly = true,
                inTransaction = false,
            )?.let { e -> e as AssetProvenanceEntity
                ResolvedAssetFacts(
                    assetId = e.assetId,
                    totalSupply = e.totalSupply,
                    divisibility = e.divisibility,
                    metadataCid = e.metadataCid,
                    issuanceOpcode = e.issuanceOpcode,
                    issuanceLocked = e.issuanceLocked,
                )
            }

    // Stores one provenance row per distinct txid, all carrying the same facts.
    suspend fun insertProvenances(
        txids: List<String>,
        facts: ResolvedAssetFacts,
    ) {
        // An empty list returns before the DAO is cast or any connection is opened.
        if (txids.isEmpty()) return
        // Example: txids [a, b, a] give two entities, a then b, in first-seen order.
        val entities =
            txids.distinct().map { txid ->
                AssetProvenanceEntity(
                    txid,
                    facts.assetId,
                    facts.totalSupply,
                    facts.divisibility,
                    facts.metadataCid,
                    facts.issuanceOpcode,
                    facts.issuanceLocked,
                )
            }
        // All entities go in one insertAll call within a single transaction.
        val dao = db as AssetChainDaoImpl
        AppUtils.executeWithConnection(
            roomDatabase = dao.db,
            block = { c -> dao.insertAdapter.insertAll(c as SQLiteConnection, entities) },
            isReadOnly = false,
            inTransaction = true,
        )
    }
}
