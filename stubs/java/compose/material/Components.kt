// Stand-in for the readable R8 name compose.material.Components = material3's buttons, called as compiled: the defaults
// mask tells which arguments the caller gave (bit 1 modifier, 2 enabled); the others take the library's defaults.
package compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Components {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun textButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = (defaults shr bit) and 1 == 0
        val body: @Composable () -> Unit = {
            TextButton(onClick, if (given(1) && modifier != null) modifier else Modifier, if (given(2)) enabled else true,
                content = content as @Composable RowScope.() -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** material3's IconButton (defaults mask: bit 1 modifier, 2 enabled; colours and interaction source take the library's). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun iconButton(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = (defaults shr bit) and 1 == 0
        val body: @Composable () -> Unit = {
            IconButton(onClick, if (given(1) && modifier != null) modifier else Modifier, if (given(2)) enabled else true,
                content = content as @Composable () -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
