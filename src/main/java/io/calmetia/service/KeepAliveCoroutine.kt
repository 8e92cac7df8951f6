package io.calmetia.service

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs a single [SyncService.confirmReconcile] pass
 * with the "keepalive tick" reason.
 */
internal fun SyncService.keepAliveCoroutine(): suspend CoroutineScope.() -> Unit = {
    confirmReconcile("keepalive tick")
}
