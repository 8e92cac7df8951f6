package app.functions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** A Scaffold's content as a class: the body laid out inside the given padding. */
interface ContentTransformInvoker : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues)

    /** Function3's erased invoke, which Scaffold calls; see [ComposableBridges]. */
    fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? =
        ComposableBridges.padded(this, padding, composer, changed)
}
