// Stand-in for R8's D1.i_2 = androidx.compose.ui.text.style.TextAlign boxed from its packed value (1 Left ..
// 6 End), as the compiled callers make it.
@file:JvmName("TextAlignBox")
package D1

import androidx.compose.ui.text.style.TextAlign

fun i_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
