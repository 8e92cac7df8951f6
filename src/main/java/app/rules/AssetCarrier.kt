package app.rules

import app.input.Checks
import io.calmetia.core.asset.DecodedAssetHeader

/** Whether output [index] of a transaction with [outputCount] outputs holds the asset (see [Checks.checkRemainder]). */
fun carriesAsset(header: DecodedAssetHeader, index: Int, firstIndex: Int?, inputTotal: Long?, outputCount: Int): Boolean =
    Checks.checkRemainder(header, index, firstIndex, inputTotal, outputCount)
