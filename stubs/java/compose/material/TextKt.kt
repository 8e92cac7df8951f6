// Stand-in for the readable R8 name compose.material.TextKt = material3's Text, called as compiled: the defaults mask
// tells which arguments the caller gave (bit 1 modifier, 2 color, 5 font weight, 16 style); the others take the
// library's defaults.
package compose.material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: text.font.FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = (defaults shr bit) and 1 == 0
        val body: @Composable () -> Unit = {
            Text(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontWeight = if (given(5)) fontWeight?.let { FontWeight(it.weight) } else null,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
