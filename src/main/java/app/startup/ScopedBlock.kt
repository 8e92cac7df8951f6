package app.startup

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [block] and returns its result. */
fun scopedBlock(block: suspend () -> Any?): suspend CoroutineScope.() -> Any? = { block() }
