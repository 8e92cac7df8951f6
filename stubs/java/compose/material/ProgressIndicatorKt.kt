// Stand-in for the readable R8 name compose.material.ProgressIndicatorKt = material3's LinearProgressIndicator and
// CircularProgressIndicator, called as compiled (colours as packed values; stroke cap, gap and stop indicator left at the
// library's defaults).
package compose.material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ProgressIndicatorKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun linearProgressIndicator(
        progress: Function0<*>, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            LinearProgressIndicator({ progress() as Float }, modifier, Color(color.toULong()), Color(trackColor.toULong()))
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The defaults mask tells which arguments the caller gave (bit 1 color, 3 track colour); the others take the library's. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun circularProgressIndicator(
        modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        fun given(bit: Int) = (defaults shr bit) and 1 == 0
        val body: @Composable () -> Unit = {
            if (given(1)) CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp)
            else CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
