package io.calmetia.service

import android.util.Log
import io.calmetia.core.db.entity.TransactionEntity

/**
 * Runs native asset detection for a transaction, then stores its row, marked as an asset
 * transaction when detection returned a result.
 */
internal suspend fun SyncService.DetectAndRecordTransactionCoroutine(hashHex: String, isOutgoing: Boolean, rawAmountSigned: Long) {
    // Detection runs before the write so the row is stored once with its asset flag. A failure
    // yields null and a plain row.
    val info = runCatching { assetManager.processAssetTransaction(hashHex, null, notifyNew = !isOutgoing, refreshCache = true) }
        .onFailure { t -> Log.w("SyncService", "native asset detect failed for $hashHex", t) }
        .getOrNull()
    // Incoming amounts are negated: a raw incoming -300 is stored as 300.
    val amount = if (isOutgoing) rawAmountSigned else -rawAmountSigned
    val nativeEntity = TransactionEntity(
        txid = hashHex, blockHeight = 0, timestamp = System.currentTimeMillis() / 1000,
        amount = amount, fee = 0,
        toAddress = "", fromAddress = "", confirmations = 0,
        sent = if (isOutgoing) amount else 0, received = if (isOutgoing) 0 else amount,
        isAssetTx = info != null, rawBytes = null, assetId = info?.assetId,
    )
    transactionDao.upsert(nativeEntity)
}
