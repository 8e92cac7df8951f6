package io.calmetia.service

import android.util.Log
import io.calmetia.core.db.entity.TransactionEntity

/**
 * Stores a local asset transaction row with no block height yet, then asks the asset manager to
 * detect the transaction. A detection failure is only logged.
 */
internal suspend fun SyncService.SubmitTransactionCoroutine(txId: String, isOutgoing: Boolean, amount: Long, assetId: String) {
    // The timestamp is in whole seconds, the same unit as the other transaction rows here.
    val now = System.currentTimeMillis() / 1000L
    // Block height 0 marks a row not yet in a block. Both directions store the amount as given, as
    // DetectAndRecordTransactionCoroutine stores them: an incoming amount of 500 is stored as 500.
    transactionDao.upsert(
        TransactionEntity(
            txid = txId,
            blockHeight = 0L,
            timestamp = now,
            amount = amount,
            fee = 0L,
            toAddress = "",
            fromAddress = "",
            confirmations = 0,
            sent = if (isOutgoing) amount else 0L,
            received = if (isOutgoing) 0L else amount,
            isAssetTx = true,
            rawBytes = null,
            assetId = assetId,
        ),
    )
    // Best-effort: the row is already stored above.
    runCatching { assetManager.processAssetTransaction(txId, null, notifyNew = false, refreshCache = false) }
        .onFailure { Log.d("SyncService", "native detect-after-asset threw", it) }
}
