package app.ui.wallet

import app.hub.ChatViewModel2

/**
 * [ActionHandler]'s kind 5 (the hub handle field's change handler: target is the hub account's [ChatViewModel2], p1
 * the typed text), moved here from that class, whose other kinds need classes that exist nowhere.
 */
class HandleTextAction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            val viewModel = target as ChatViewModel2
            val raw = p1 as String
            // Keeps letters, digits and '_', at most 20 characters. For example, "a b!c_1" becomes
            // "abc_1".
            viewModel.handleText.value = raw.filter { c -> c.isLetterOrDigit() || c == '_' }.take(20)
            // Any edit to the handle drops the pending item and the last registration error.
            viewModel.pendingItem.value = null
            viewModel.registrationError.value = null
            Unit
        }
        else -> Unit
    }
}
