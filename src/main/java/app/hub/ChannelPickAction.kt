package app.hub

/** A forum channel's pick: [app.ui.wallet.ActionHandler]'s kind 4, moved here verbatim (ActionHandler hands it on). */
class ChannelPickAction(val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = run {
            val channel = p1 as ForumChannel
            val viewModel = target as ChatViewModel
            val state = viewModel.channelsState
            // The channel is replaced and the model initialized only when the id differs.
            // Selecting the current channel again does nothing.
            if (state.value.id != channel.id) {
                state.value = channel
                viewModel.initialize()
            }
            Unit
    }
}
