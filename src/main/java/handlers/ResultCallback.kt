package handlers

/** A post's outcome handed on to [callback] (kind 1: the new thread's post, [app.hub.SettingsClickAction] kind 0). */
class ResultCallback(val kind: Int, val callback: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (callback as (Any?) -> Any?)(result)
    }
}
