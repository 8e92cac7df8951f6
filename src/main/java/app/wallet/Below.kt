/*
 * Data holder for one watermark string, printed by toString as Below(watermark=...).
 */
package app.wallet

data class Below(val watermark: String) : BandDisplay {

    override fun toString(): String {
        return "Below(watermark=$watermark)"
    }
}
