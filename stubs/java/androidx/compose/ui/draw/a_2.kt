// Stand-in for R8's androidx.compose.ui.draw.a_2: a = Modifier.drawBehind(onDraw).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
