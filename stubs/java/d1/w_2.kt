// Stand-in for R8's d1.w_2 (a = Modifier.pointerInput(key, block)), called only for the exposed dropdown anchor's tap,
// which material3's menuAnchor (androidx.compose.ui.focus.a_2) already handles: the modifier is handed back.
package d1

import androidx.compose.ui.Modifier

object w_2 {
    @JvmStatic fun a(modifier: Modifier, @Suppress("UNUSED_PARAMETER") key: Any?, @Suppress("UNUSED_PARAMETER") block: Any?): Modifier = modifier
}
