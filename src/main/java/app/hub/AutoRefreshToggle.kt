package app.hub

import androidx.compose.runtime.MutableState

/**
 * [app.jalvinix.ui.ActionRunner]'s tag 11 (the reply bar's auto-refresh toggle: first is the thread's view model,
 * second the toggle's state), moved here from that class, whose other tags need classes that exist nowhere.
 */
class AutoRefreshToggle(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (tag) {
            11 -> {
                val connected = second as MutableState<Boolean>

                // Auto-refresh is cancelled whichever way the flag flips.
                connected.value = !connected.value

                (first as ChatViewModel).autoRefreshJob.cancel(null)

                return Unit
            }
        }
        return Unit
    }
}
