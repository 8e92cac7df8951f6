package app.wallet2

/** Told of each DigiDollar spend once it is sent (`app.chain.SpendCallback`). */
interface SpendListener {
    fun recordSpend(txid: String, ddAmountCents: Long, btcFee: Long, to: String, isMine: Boolean)
}
