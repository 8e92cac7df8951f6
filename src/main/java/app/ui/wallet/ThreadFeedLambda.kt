package app.ui.wallet

import app.hub.ChatViewModel
import app.hub.ThreadReloadAction
import app.hub.ThreadState as ThreadDetailState
import compose.lambdas.ComposableLambdas
import compose.material.Components
import compose.runtime.Composer
import compose.runtime.ComposerDefaults
import compose.runtime.MutableState
import compose.runtime.State
import compose.runtime.end

/**
 * [WalletContentLambda]'s kind 4, the open thread's feed button (primary is the thread's view model, secondary the
 * thread's load state; the button reloads it through [ThreadReloadAction]), moved here from that R8-merged class,
 * whose other kinds need classes that exist nowhere. The thread's loaded state is [app.hub.ThreadState.Loaded].
 */
class ThreadFeedLambda(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            4 -> {
                val composer4 = p2 as Composer
                val it4 = p3 as Int
                if ((it4 and 0x11) == 16 && composer4.skipping) {
                    composer4.skipToGroupEnd()
                } else {
                    val detailState: State<*> = this.secondary as MutableState<*>
                    // The feed button appears only for a loaded detail state. Any other state, or
                    // null, leaves an empty group.
                    if ((detailState.value as ThreadDetailState?) is ThreadDetailState.Loaded) {
                        composer4.startReplaceGroup(-1622800468)
                        val state = detailState.value as ThreadDetailState?
                        val thread = (state as ThreadDetailState.Loaded).detail.thread
                        val viewModel2 = this.primary as ChatViewModel
                        // The click action is rebuilt when either the view model or the thread
                        // instance changes.
                        val invalid6 = composer4.changedInstance(viewModel2) or composer4.changedInstance(thread)
                        var onFeedClick = composer4.rememberedValue()
                        if (invalid6 || onFeedClick === ComposerDefaults.EMPTY) {
                            onFeedClick = ThreadReloadAction(viewModel2, 10, thread)
                            composer4.updateRememberedValue(onFeedClick)
                        }
                        Components.iconButton(
                            onFeedClick as Function0<Unit>,
                            null,
                            false,
                            null,
                            null,
                            ComposableLambdas.remember(-365782587, ChoiceState(thread, 8), composer4),
                            composer4,
                            196608,
                            30
                        )
                    } else {
                        composer4.startReplaceGroup(-1626105595)
                    }

                    // Closes the replace group opened by whichever branch ran.
                    composer4.end(false)
                }
                return Unit
            }

        }
        return Unit
    }
}
