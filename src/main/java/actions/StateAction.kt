package actions

/**
 * A click that sets a screen's flag, written from its calls: kind 7 closes the new thread's channel menu
 * ([app.hub.ChannelDropdownContent]'s dismiss), kind 19 opens the display screen's currency sheet
 * ([app.hub.CurrencyCategoryContent]'s row).
 */
class StateAction(val state: y0.W_2, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> state.value = false
            19 -> state.value = true
        }
    }
}
