/*
 * Provides a Compose lambda class whose index picks its job. Index 0 draws a centred PIN-step
 * title and subtitle. Any other index calls native code to derive an issuance asset id and returns
 * it. The untyped arguments are cast separately in each branch, so an argument of the wrong type
 * throws ClassCastException.
 */
package app.lock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.settings.runComposable
import io.calmetia.R
import io.calmetia.core.bridge.NativeBridge

// Index 0 renders the header of a PIN step; any other index derives an issuance asset id.
class WalletStepLambdas(
    private val index: Int
) : (Any?, Any?, Any?, Any?, Composer, Int) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, composer: Composer, changed: Int): Any? {
        var result: Any? = null
        // result carries the block's value out of runComposable to the caller; the changed mask is
        // not used.
        runComposable(composer) { result = content(arg1, arg2, arg3, arg4) }
        return result
    }

    @Composable
    fun content(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        return when (index) {
            0 -> {
            // Only arg2 is read for the header, and it must be a PinStep (UnlockStep).
            val step = arg2 as PinStep
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // ENTER shows the unlock title and prompt, and every other step shows the
                // create-PIN title and subtitle.
                Text(stringResource(if (step == PinStep.ENTER) R.string.wallet_title else R.string.create_pin_title), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))
                Text(
                    if (step == PinStep.ENTER) stringResource(R.string.enter_wallet_pin) else stringResource(R.string.create_pin_subtitle),
                    color = Color(0xFFB0BEC5),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The header returns Unit. For other indexes, arg1 must be a String and arg2, arg3 and
            // arg4 Ints; they are passed in that order, with true as the third native argument.
            return Unit
        }
        else -> return NativeBridge.deriveIssuanceAssetId(arg1 as String, arg2 as Int, true, arg3 as Int, arg4 as Int)
        }
    }
}

/** The step whose header kind 0 shows: the lock's [UnlockStep] (ENTER unlocks, the others create a PIN). */
typealias PinStep = UnlockStep
