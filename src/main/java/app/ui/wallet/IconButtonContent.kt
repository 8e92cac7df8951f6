package app.ui.wallet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composer
import u0.V0_2

/** The trailing icon button's content in a [HistoryCard] row (layout 1): an arrow in the row's [tint]. */
class IconButtonContent(private val tint: Long) : q6.e_2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            V0_2.a(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, K0.n_2.a, tint, composer, 48, 4)
        }
        return c6.r_2.a
    }
}
