package app.ui.node

import androidx.compose.runtime.MutableState
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velbevan.CustomNode

/**
 * The server check ([app.ui.wallet.PasteAndOpenAction] kind 6): opens a connection to the node [entry] names and
 * puts whether it answered into [result].
 */
class ServerCheckTask(private val entry: CustomNode, private val result: MutableState<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reached = withContext(Dispatchers.IO) {
            runCatching { Socket().use { it.connect(InetSocketAddress(entry.host, entry.port), 5000) } }.isSuccess
        }
        @Suppress("UNCHECKED_CAST")
        (result as MutableState<Any?>).value = reached
    }
}
