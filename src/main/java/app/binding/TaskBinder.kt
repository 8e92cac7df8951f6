package app.binding

import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import java.net.InetAddress
import java.net.Proxy
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

/**
 * HTTP client hooks sharing one class; [kind] selects the role. 3: the client's Dns, which refuses
 * local lookups while [task] routes through a proxy; 22: the event listener factory that records when
 * each call started.
 */
class TaskBinder(private val task: (() -> Any?)?, private val kind: Int) : Dns, EventListener.Factory {

    constructor(kind: Int) : this(null, kind)

    private val started = ConcurrentHashMap<Call, Long>()

    override fun lookup(hostname: String): List<InetAddress> {
        check(kind == 3) { "TaskBinder($kind) is no Dns" }
        val proxy = task?.invoke() as Proxy?
        // Names go to the proxy unresolved; a local lookup would leak them outside Tor.
        if (proxy == null || proxy.type() != Proxy.Type.DIRECT) {
            throw UnknownHostException("$hostname: no local DNS while Tor is on")
        }
        return Dns.SYSTEM.lookup(hostname)
    }

    override fun create(call: Call): EventListener {
        check(kind == 22) { "TaskBinder($kind) is no EventListener.Factory" }
        return object : EventListener() {
            override fun callStart(call: Call) {
                started[call] = System.currentTimeMillis()
            }

            override fun callEnd(call: Call) {
                started.remove(call)
            }

            override fun callFailed(call: Call, ioe: java.io.IOException) {
                started.remove(call)
            }
        }
    }

    /** When [call] started, if this binder saw it start and it is still running. */
    fun startedAt(call: Call): Long? = started[call]
}
