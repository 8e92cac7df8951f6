// Stand-in for R8's androidx.compose.ui.focus.a_2 (a = Modifier.focusRequester), called with an exposed dropdown's
// scope (u0.x0_2.a): the anchor's focus, tap and semantics are material3's menuAnchor for a read-only field.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.ui.focus

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, scope: Any?): Modifier =
        with(scope as ExposedDropdownMenuBoxScope) { modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, true) }
}
