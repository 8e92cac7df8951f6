// Stand-in for the readable R8 name compose.layout.PaddingKt = foundation-layout's padding modifiers (sizes in dp).
package compose.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingKt {
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
