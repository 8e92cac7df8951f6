package app.wallet.asset

import util.TextUtils2
import io.calmetia.core.db.entity.UtxoEntity

/**
 * Successful selection: the chosen inputs and the resulting change amounts.
 */
data class AssetSendPlan(
    val assetInputs: List<UtxoEntity>,
    val dgbInputs: List<UtxoEntity>,
    val assetChangeQty: Long,
    val dgbChangeSats: Long,
) : TextUtils2(0) {
    /**
     * Prints as Ok(...) rather than the default data-class text, which would show the class name.
     */
    override fun toString(): String =
        "Ok(assetInputs=$assetInputs, dgbInputs=$dgbInputs, assetChangeQty=$assetChangeQty, dgbChangeSats=$dgbChangeSats)"
}
