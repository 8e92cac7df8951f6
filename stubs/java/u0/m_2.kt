// Stand-in for R8's u0.m_2 = material3 MenuKt: b = DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon,
// enabled, ...) as compiled; the last int is the defaults mask (a set bit keeps that argument's default).
package u0

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object m_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
            colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Composer, changed: Int, defaults: Int) {
        fun given(bit: Int) = (defaults shr bit) and 1 == 0
        val label: @Composable () -> Unit = cast(text)
        val leading: (@Composable () -> Unit)? = cast(leadingIcon)
        val trailing: (@Composable () -> Unit)? = cast(trailingIcon)
        val body: @Composable () -> Unit = {
            DropdownMenuItem(label, { onClick() },
                if (given(2) && modifier != null) modifier else Modifier,
                leading, trailing,
                if (given(5)) enabled else true)
        }
        cast<Function2<Composer, Int, Unit>>(body).invoke(composer, 0)
    }
}

// A plain generic cast: Kotlin's function cast checks the arity, and a composable lambda holds many.
@Suppress("UNCHECKED_CAST")
private fun <T> cast(value: Any?): T = value as T
