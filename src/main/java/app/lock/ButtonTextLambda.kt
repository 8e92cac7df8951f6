/*
 * Compose lambda for a button row's label: shows the localized attempts text filled with the
 * count, white and semibold while enabled, grey and normal weight otherwise, at 15 sp.
 */
package app.lock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.settings.runComposable
import io.calmetia.R

class ButtonTextLambda(
    private val attempts: Int,
    private val enabled: Boolean
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, composer: Composer, p2: Int) = runComposable(composer) { invoke(p1, p2) }

    @Composable
    fun invoke(p1: RowScope, p2: Int) {
        val attempts = attempts
        val enabled = enabled
        Text(
            text = stringResource(R.string.wallet_button_attempts, attempts),
            color = if (enabled) Color.White else Color(0xFFB0BEC5),
            fontSize = 15.sp,
            fontWeight = if (enabled) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}
