// Stand-in for the readable R8 name compose.material.NavigationBarKt = material3's NavigationBarKt, called as compiled
// (the caller passes its composer and change flags).
package compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object NavigationBarKt {
    /**
     * RowScope.NavigationBarItem. The compiled call's defaults mask is not in the callers: an argument left at its zero
     * value (null, false) is one the caller did not give, so it takes the library's default (enabled, label always shown).
     */
    @JvmStatic
    fun navigationBarItem(
        scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: (Composer, Int) -> Any?, modifier: Modifier?,
        enabled: Boolean, label: ((Composer, Int) -> Any?)?, alwaysShowLabel: Boolean, colors: NavigationBarItemColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) {
        val item: @Composable () -> Unit = {
            scope.NavigationBarItem(
                selected, onClick, uncheckedCast(icon), modifier ?: Modifier, true, label?.let { uncheckedCast(it) }, true,
                colors ?: NavigationBarItemDefaults.colors(), interactionSource,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(item)(composer, 0)
    }

    // A plain generic cast: a composable lambda is a (Composer, Int) function at run time.
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any): T = value as T
}
