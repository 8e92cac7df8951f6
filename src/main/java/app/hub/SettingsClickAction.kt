/*
 * Handles a click in one of three ways chosen by kind, and reads its untyped fields with a
 * different meaning in each: a validated thread post, a wallet prompt job, or a restart that needs
 * two taps. Each branch that starts work launches a job through A6.C_2.v with the arguments null,
 * null, job, 3, and invoke always returns Unit.
 */
package app.hub

import android.content.Context
import data.WalletRepository
import handlers.ResultCallback
import io.calmetia.MainActivity
import security.Authenticator
import app.settings.RestartAppCoroutine
import app.lock.ShowWalletPromptJob

class SettingsClickAction(
    val scope: Any?,
    val state: Any?,
    val otherState: Any?,
    val context: Any?,
    val callback: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Title and content are trimmed first, so input made only of whitespace, such as "
                // ", counts as blank and sets the error message instead of posting.
                val title = ((state as y0.W_2).value as String).trim()
                val content = ((otherState as y0.W_2).value as String).trim()
                val categoryId = ((context as y0.W_2).value as ChannelSelection).id
                val onDone = ResultCallback(1, callback as Function1<*, *>)
                val viewModel = scope as CreateThreadViewModel
                val titleBlank = title.isBlank()
                val errorMessage = viewModel.errorMessage
                // Both fields must be non-blank. The error is then cleared and isPosting set to
                // true before PostThreadJob is launched in the scope from
                // androidx.lifecycle.Y_2.j(viewModel).
                if (!titleBlank && !content.isBlank()) {
                    errorMessage.i(null)
                    val isPosting = viewModel.isPosting
                    isPosting.j(null, true)
                    A6.C_2.v(
                        androidx.lifecycle.Y_2.j(viewModel),
                        null,
                        null,
                        PostThreadJob(title, content, viewModel, categoryId, onDone, null),
                        3,
                    )
                } else {
                    errorMessage.j(null, "Title and content are required")
                }
            }

            1 -> {
                val appContext = this.context as Context
                // In this branch state is the MainActivity, otherState the Authenticator, context
                // the Context and callback a B2.M_2.
                val target = this.callback as B2.M_2
                val activity = this.state as MainActivity
                val authenticate = this.otherState as Authenticator
                val job = ShowWalletPromptJob(activity, authenticate, appContext, target, null)
                A6.C_2.v(scope as F6.d_2, null, null, job, 3)
            }

            else -> {
                // First tap arms the action, the second one runs it.
                val confirm = this.state as y0.W_2
                // Nothing in this action sets confirm back to false, so every tap after the first
                // sets otherState to true and launches another RestartAppCoroutine.
                if (!(confirm.value as Boolean)) {
                    confirm.value = true
                } else {
                    (this.otherState as y0.W_2).value = true
                    val appContext = this.context as Context
                    val repository = this.callback as WalletRepository
                    A6.C_2.v(scope as F6.d_2, null, null, RestartAppCoroutine(appContext, repository, null), 3)
                }
            }
        }
        return Unit
    }
}
