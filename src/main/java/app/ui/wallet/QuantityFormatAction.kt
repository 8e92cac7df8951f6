/*
 * Writes the asset's quantity of base units as plain decimal text into quantityState. It then
 * clears errorState and marks the view model's verification as running with no error.
 */
package app.ui.wallet

import androidx.compose.runtime.MutableState
import app.uri.AssetHolding
import java.math.BigDecimal
import java.math.BigInteger

/** Fills the quantity field with the whole balance of [asset]. */
class QuantityFormatAction(
    val asset: AssetHolding,
    val decimals: Int,
    val viewModel: AssetViewModel,
    val quantityState: MutableState<String>,
    val errorState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val scale = if (decimals < 0) 0 else decimals
        val decimal = BigDecimal.valueOf(asset.quantity, scale)
        // Negative decimals count as 0. A quantity of 1500000 with 4 decimals is 150.0000, which
        // is stripped to 1.5E+2 and printed as 150. Zero prints as 0.
        val text = (if (decimal.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0)
        } else {
            decimal.stripTrailingZeros()
        }).toPlainString()
        quantityState.value = text
        errorState.value = null
        val status = viewModel.verificationStatus
        status.verifying = true
        status.error = null
    }
}
