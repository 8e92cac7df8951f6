@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package components

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.hub.ChannelSelection
import app.hub.label

// The new thread's channel menu parts ([app.hub.ChannelDropdownContent]), written from their calls.

/** Kind 4: a channel option's text, the chosen one in bold. */
class OptionContent(val option: ChannelSelection, val kind: Int, val selected: y0.W_2) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val chosen = (selected.value as ChannelSelection).id == option.id
        run(composer) { Text(option.label, fontWeight = if (chosen) FontWeight.SemiBold else null) }
        return Unit
    }
}

/** Kind 2: a channel option's click: the option becomes the selection and the menu closes. */
class OptionClickAction(val option: ChannelSelection, val selected: y0.W_2, val expanded: y0.W_2, val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = option
        expanded.value = false
    }
}

/** Kind 2: the channel field's trailing arrow, turned while the menu is open. */
class StateContent(val state: y0.W_2, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        run(composer) { ExposedDropdownMenuDefaults.TrailingIcon(state.value as Boolean) }
        return Unit
    }
}

@Suppress("UNCHECKED_CAST")
private fun run(composer: Any?, body: @Composable () -> Unit) = (body as Any as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
