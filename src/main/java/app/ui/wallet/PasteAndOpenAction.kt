/*
 * Runs one of several click actions chosen by kind, passing data through three untyped slots,
 * subject, target and action, which each branch casts to the types it needs. The first constructor
 * fixes kind 5, and the other two take kind from the caller. The slots must therefore hold the
 * types of the matching branch, or the click throws ClassCastException. Branches write Compose
 * state, navigate, open a URL or launch a coroutine task in a passed scope.
 */
package app.ui.wallet

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.jalvinix.JalviNixIdleState
import app.jalvinix.JalviNixViewModel
import net.velbevan.CustomNode as ServerEntry
import app.node.DgbNodeClient as NodeClient
import app.shared.NavOptionsBlock as NavOptionsAction
import app.ui.node.NodeConnectTask
import app.ui.node.ServerCheckTask
import app.ui.select.SelectionOption
import app.ui.setup.WalletSetupState
import app.wallet2.AppUpdate
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Click handler shared by several screens; [kind] selects which action runs. */
class PasteAndOpenAction : () -> Unit {
    /**
     * Values 0 to 6 have their own branches, and any other value runs the JalviNix reset.
     */
    val kind: Int
    val target: Any?
    val action: Any?
    val subject: Any?

    constructor(scope: CoroutineScope, client: NodeClient, context: Context) {
        kind = 5
        target = scope
        action = client
        subject = context
    }

    constructor(subject: Any?, target: Any?, action: Any?, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.target = target
        this.action = action
    }

    constructor(subject: Any?, action: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.action = action
        target = state
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // "clipboard" is Context.CLIPBOARD_SERVICE. If the manager, clip or text is
                // missing, text becomes "" and nothing is written.
                val manager = (subject as Context).getSystemService("clipboard") as? ClipboardManager
                val text = manager?.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                if (!text.isBlank()) {
                    (target as MutableState<String>).value = text
                    (action as MutableState<Any?>).value = null
                }
            }
            1 -> {
                // The callback in action runs only after startActivity returns. If no app handles
                // the URL, startActivity throws and the callback is skipped.
                val intent = Intent("android.intent.action.VIEW", Uri.parse((target as AppUpdate).downloadUrl))
                (subject as Context).startActivity(intent)
                (action as () -> Unit).invoke()
            }
            2 -> {
                (target as MutableState<SelectionOption>).value = subject as SelectionOption
                (action as MutableState<Boolean>).value = false
            }
            3 -> {
                // The same page index is stored on the setup state and put in the route, so page 2
                // navigates to seed_display/2.
                val page = action as MutableIntState
                (subject as WalletSetupState).selectedSeedIndex = page.intValue
                (target as NavController).navigate("seed_display/${page.intValue}")
            }
            4 -> {
                val value = (target as MutableState<String?>).value
                val state = subject as WalletSetupState
                // Wipe the previous passphrase before replacing it.
                state.passphraseBytes?.fill(0)
                // The new passphrase is NFKD-normalised before UTF-8 encoding. A null or empty
                // value stores null instead of an empty array.
                val bytes = if (!value.isNullOrEmpty()) {
                    Normalizer.normalize(value, Normalizer.Form.NFKD).toByteArray(Charsets.UTF_8)
                } else {
                    null
                }
                state.passphraseBytes = bytes
                (action as NavController).navigate("pin_setup", NavOptionsAction(5))
            }
            5 -> {
                val task = NodeConnectTask(action as NodeClient, subject as Context)
                (target as CoroutineScope).launch(block = task)
            }
            6 -> {
                // Unlike kind 5, kind 6 takes its scope from subject and its server entry from
                // action.
                val task = ServerCheckTask(action as ServerEntry, target as MutableState<*>)
                (subject as CoroutineScope).launch(block = task)
            }
            else -> {
                // The JalviNix state is reset to idle and the pending request cleared before the
                // target state and callback.
                val viewModel = subject as JalviNixViewModel
                viewModel.state.value = JalviNixIdleState
                viewModel.pendingRequest.value = null
                (target as MutableState<Any?>).value = null
                (action as () -> Unit).invoke()
            }
        }
    }
}
