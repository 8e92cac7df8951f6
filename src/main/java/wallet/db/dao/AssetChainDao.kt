package wallet.db.dao

/** Asset provenance and walk frontiers; app.asset.HopChecker runs the queries. */
interface AssetChainDao
