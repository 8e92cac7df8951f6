/*
 * Three one-line forwarders with no logic of their own: each passes its arguments to Checks
 * unchanged and returns its result as is, including a null remainder.
 */
package transfer

import app.input.Checks
import io.calmetia.core.asset.DecodedAssetHeader

/** Names the incoming-transaction path uses for the rules in [Checks]. */
fun isAssetOutput(header: DecodedAssetHeader, vout: Int, firstIndex: Int?, inputTotal: Long?, outputCount: Int): Boolean =
    Checks.checkRemainder(header, vout, firstIndex, inputTotal, outputCount)

fun outputAmount(header: DecodedAssetHeader, index: Int, firstIndex: Int?): Long =
    Checks.amountForOutput(header, index, firstIndex)

fun remainderAmount(header: DecodedAssetHeader, inputTotal: Long?): Long? = Checks.remainder(header, inputTotal)
