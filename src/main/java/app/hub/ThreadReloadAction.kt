package app.hub

import androidx.lifecycle.viewModelScope
import app.chat.ForumThread
import kotlinx.coroutines.launch

/**
 * [app.jalvinix.ui.ActionRunner]'s tag 10 (the thread screen's feed button: first is the thread's view model,
 * second the thread), moved here from that class, whose other tags need classes that exist nowhere.
 */
class ThreadReloadAction(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (tag) {
            10 -> {
                val thread = second as ForumThread

                val viewModel = first as ChatViewModel

                viewModel.viewModelScope.launch(block = ReloadStatusJob(viewModel, thread.id, null))

                return Unit
            }
        }
        return Unit
    }
}
