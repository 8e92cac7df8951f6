package app.ui.effects

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

/** Undoes a window effect when it leaves composition; [kind] 4 (SecureScreenEffect's) clears FLAG_SECURE again. */
class EffectDisposer(val window: Window?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(8192)
    }
}
