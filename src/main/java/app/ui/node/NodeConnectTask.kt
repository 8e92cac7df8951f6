package app.ui.node

import android.content.Context
import android.widget.Toast
import app.node.DgbNodeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The node-connect action ([app.ui.wallet.PasteAndOpenAction] kind 5): asks the node endpoint that [client] is set to
 * for an answer (any HTTP reply counts as reached) and tells the user which it was.
 */
class NodeConnectTask(private val client: DgbNodeClient, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = client.baseUrl
        val reached = url.isNotEmpty() && withContext(Dispatchers.IO) {
            runCatching { client.httpClientFor(url).newCall(Request.Builder().url(url).build()).execute().close() }.isSuccess
        }
        Toast.makeText(context, if (reached) "Node reached: $url" else "Node not reachable", Toast.LENGTH_SHORT).show()
    }
}
