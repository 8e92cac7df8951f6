/*
 * Data holder for a low and high string pair that implements BandDisplay.
 */
package app.wallet

data class Between(
    val low: String,
    val high: String,
) : BandDisplay {
    override fun toString(): String {
        return "Between(low=$low, high=$high)"
    }
}
