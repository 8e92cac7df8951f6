// Stand-in for R8's Color.c (R0.t_2's field c) as the x1.* readable files spell it: Color.White.
package x1

import androidx.compose.ui.graphics.Color

val Color.Companion.c: Color get() = White
