/*
 * Calls bulkRebuildFlowFields on the service's transaction DAO and returns once that call
 * completes.
 */
package io.calmetia.service

internal suspend fun transactionFlowContinuation(service: SyncService) {
    service.transactionDao.bulkRebuildFlowFields()
}
