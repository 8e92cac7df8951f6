package transfer

/** The asset inputs (UtxoEntity) of a transfer and the asset amount that goes back as change. */
class AssetTransferPlan(val inputs: List<Any?>, val changeAmount: Long)
