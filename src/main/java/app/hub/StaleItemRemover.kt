package app.hub

import kotlinx.coroutines.delay

/** Delays 3 s, then removes the event's sender from the list. */
class StaleItemRemover(
    private val viewModel: HubViewModel,
    private val event: ChainTransition
) {
    suspend operator fun invoke() {
        delay(3000)
        // Read after the 3 s delay, so entries added in the meantime are kept.
        val current = viewModel.fees.value
        // Removes every entry whose name equals the Confirmed sender's name, not just one.
        viewModel.fees.value = current.filter { it.name != (event as ChainTransition.Confirmed).sender.name }
    }
}
