package app.settings

import androidx.compose.runtime.MutableState

/** The appearance rows' label for a theme mode: "Dark", "Light", "System". */
val ThemeMode.label: String? get() = name.lowercase().replaceFirstChar { it.uppercase() }

/** A settings row's click on a screen state; 9 (theme mode) opens the mode picker. */
class StateClickAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> state.value = true
        }
    }
}
