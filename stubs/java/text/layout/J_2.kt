// Stand-in for R8's text.layout.J_2 = androidx.compose.ui.text.TextStyle; a = copy$default (mask bits
// 1 color, 2 fontSize (sp), 4 fontWeight: a clear bit takes the argument).
package text.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

typealias J_2 = TextStyle

fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, x1: Any?, x2: Any?, mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else Float.fromBits(fontSize.toInt()).sp,
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
)
