package handlers

import androidx.compose.runtime.MutableState
import app.settings.ThemeMode

/**
 * A settings item's click, written from its calls (the theme options and the security items of
 * [app.ui.wallet.ThemeAndKeysLambda]): [code] 20, 21 and 22 pick the Dark, Light and System [ThemeMode] into [state];
 * any other code (25 reset wallet, 26 show key) is stored in [state] itself, and the screen that holds the state runs
 * that action.
 */
class ClickHandler(val state: MutableState<Any?>, val code: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (code) {
            20 -> ThemeMode.DARK
            21 -> ThemeMode.LIGHT
            22 -> ThemeMode.SYSTEM
            else -> code
        }
    }
}
