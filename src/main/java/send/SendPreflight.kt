package send

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Checks made before a send is signed. */
object SendPreflight {
    /** A spend is allowed only once the chain height can be read (a positive height). */
    suspend fun allowsSpend(heightReader: suspend CoroutineScope.() -> Long?): Boolean =
        (coroutineScope { heightReader() } ?: 0L) > 0L
}
