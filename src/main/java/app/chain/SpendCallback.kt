/*
 * Acts as a five-argument function that forwards a spend's details to the listener, then asks the
 * transaction cache to save; each step is skipped when its target is null.
 */
package app.chain

import app.wallet2.SpendListener
import app.wallet2.TransactionCache

/** 송금 결과를 [onSpend]에 전달한 뒤 [onComplete]의 거래 내역을 저장. */
class SpendCallback(
    private val onSpend: SpendListener?,
    private val onComplete: TransactionCache?
) : (String, Long, Long, String, Boolean) -> Unit {
    override fun invoke(
        txid: String, ddAmountCents: Long,
        btcFee: Long, to: String, isMine: Boolean
    ) {
        onSpend?.recordSpend(txid, ddAmountCents, btcFee,
            to, isMine)
        // Runs after recordSpend returns, and still runs when onSpend is null.
        onComplete?.saveTransactions()
    }
}
