/*
 * Routes a string event to a SendViewModel handler chosen by kind; kind 4 returns early on an
 * unparseable payment URI, otherwise applies its address and any amount it carries.
 */
package app.wallet

import app.uri.UriUtils

class StringEventHandler(private val owner: SendViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> owner.submitPayment(it)
            1 -> owner.submitDigiDollarPayment(it)
            2 -> owner.memoInput.value = it
            3 -> owner.onAddressChanged(it)
            4 -> {
                val uri = UriUtils.parsePaymentUri(it) ?: return
                owner.onAddressChanged(uri.address)
                uri.amount?.let { sats -> owner.applyPercentAmount(sats.toLong()) }
            }
            else -> owner.submitDigiDollarPayment(it)
        }
    }
}
