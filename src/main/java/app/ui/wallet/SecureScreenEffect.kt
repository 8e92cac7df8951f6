/*
 * Serves as a DisposableEffect body. Kind 1 adds FLAG_SECURE to the window of the view's Activity
 * and returns an EffectDisposer for that window. Every other kind makes the view filter touches
 * while obscured and returns a TouchFilterReset whose code depends on kind: 0 for kind 0, 2 for
 * kind 2 and 1 otherwise.
 */
package app.ui.wallet

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ui.effects.EffectDisposer

/** The touch filter's reset is [TouchFilterDisposable]. */
typealias TouchFilterReset = TouchFilterDisposable

/** Disposable effect that protects a screen; [kind] selects the protection. */
class SecureScreenEffect(
    val view: View,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                view.filterTouchesWhenObscured = true
                return TouchFilterReset(view, 0)
            }
            1 -> {
                // If the view's context is not an Activity, window is null, no flag is added and
                // EffectDisposer receives null.
                val activity = view.context as? Activity
                val window = activity?.window
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE.
                window?.addFlags(8192)
                return EffectDisposer(window, 4)
            }
            2 -> {
                view.filterTouchesWhenObscured = true
                return TouchFilterReset(view, 2)
            }
            else -> {
                view.filterTouchesWhenObscured = true
                return TouchFilterReset(view, 1)
            }
        }
    }
}
