// Stand-in for R8's q1.l_2 (a = Modifier.semantics(mergeDescendants, properties)), called only for the exposed dropdown
// anchor's semantics, which material3's menuAnchor (androidx.compose.ui.focus.a_2) already sets: the modifier is handed back.
package q1

import androidx.compose.ui.Modifier

object l_2 {
    @JvmStatic fun a(modifier: Modifier, @Suppress("UNUSED_PARAMETER") merge: Boolean, @Suppress("UNUSED_PARAMETER") properties: Any?): Modifier = modifier
}
