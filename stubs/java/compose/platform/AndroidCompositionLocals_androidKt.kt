// Stand-in for the readable name compose.platform.AndroidCompositionLocals_androidKt = Compose's LocalContext.
package compose.platform

import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
    @JvmStatic fun getLocalContext() = LocalContext
}
