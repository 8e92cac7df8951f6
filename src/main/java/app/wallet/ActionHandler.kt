/*
 * Runs one send-form action chosen by the fixed integer kind, reading and writing the owner's
 * state. Kind 0 toggles the in-progress flag, 1 resets the address state to Idle, 2 validates
 * address and amount before moving to PinStage, 3 backs out of PinStage only, and any other kind
 * submits a capped two-decimal value.
 */
package app.wallet

import app.uri.AmountFormat
import app.uri.AssetHolding
import app.uri.UriUtils
import java.math.BigDecimal

/** Send form actions, picked by [kind]. */
class ActionHandler(private val owner: SendViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The flag is read before it is flipped, so the memo is refilled from amountSats only
            // when the flag goes from false to true.
            0 -> {
                val wasEnabled = owner.inProgress.value
                owner.inProgress.value = !wasEnabled
                if (!wasEnabled) {
                    owner.memoInput.value = AmountFormat.formatSats(owner.amountSats)
                }
            }

            1 -> {
            owner.addressInputState.value = Idle
            owner.submitError.value = null
        }
            2 -> {
            val addr = owner.addressInput.value
            if (addr.isBlank() || owner.addressValid.value != true) {
                owner.submitError.value = "Enter a valid CalmeTia address"
            } else {
                val sats = AmountFormat.parseSats(owner.amountInput.value)
                // A failed parse and a zero or negative amount both become null, which leads to
                // the amount error below.
                val value = sats?.takeIf { it > 0L }
                val error = owner.addressErrorFlow.state.value
                val error2 = owner.digiDollarErrorFlow.state.value
                val secondary = owner.secondaryInput.value
                val parsed = value?.let { AssetHolding(addr, it, error, error2, UriUtils.parseAmount(secondary)) }
                when (parsed) {
                    null -> owner.submitError.value = "Enter a valid amount"
                    else -> owner.addressInputState.value = PinStage(parsed)
                }
            }
        }
            3 -> if (owner.addressInputState.value is PinStage) owner.addressInputState.value = Idle
            else -> {
            // The value is scaled by two places, so 12345 gives "123.45"; anything above
            // 10,000,000 is capped and gives "100000.00".
            val value = owner.syncProgressState.value.coerceAtMost(10_000_000L)
            val plain = BigDecimal.valueOf(value, 2).toPlainString()
            owner.submitDigiDollarPayment(plain)
        }
        }
    }
}
