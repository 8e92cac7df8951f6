package app.input

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.uri.OperationType
import io.calmetia.core.asset.DecodedAssetHeader

/**
 * The transfer rules of an asset payload: what its instructions pay each output and whether an
 * output ends up holding the asset (paid by an instruction, or the last output taking the remainder).
 */
object Checks {

    /** Opens the system's battery-optimisation settings (the battery prompt's answer). */
    @JvmStatic
    fun openSettings(context: Context) = context.startActivity(
        Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /**
     * Units the instructions pay output [index]: a plain row pays its own output, a range row every
     * output from 0 to its index; burn rows pay nothing. Percent rows need the input total and are
     * paid by [percentForOutput]. [firstIndex] (first non-OP_RETURN output) is not needed by these rows.
     */
    @Suppress("UNUSED_PARAMETER")
    fun amountForOutput(header: DecodedAssetHeader, index: Int, firstIndex: Int?): Long {
        var total = 0L
        for (row in header.transferInstructions) {
            if (row.isBurn || row.percent) continue
            if (if (row.range) index <= row.outputIndex else index == row.outputIndex) total += row.amount
        }
        return total
    }

    /** Whether a percent row pays output [index]. */
    fun paysPercent(header: DecodedAssetHeader, index: Int): Boolean = header.transferInstructions.any {
        it.percent && !it.isBurn && (if (it.range) index <= it.outputIndex else index == it.outputIndex)
    }

    /**
     * Units the percent rows pay output [index] out of the input [total] (plus the issued amount of an
     * issuance): each row takes its share of what the rows before it left, as [remainder] counts them.
     */
    fun percentForOutput(header: DecodedAssetHeader, index: Int, total: Long): Long {
        var left = total + (if (header.operation == OperationType.ISSUANCE) header.amount ?: 0L else 0L)
        var paid = 0L
        for (row in header.transferInstructions) {
            val each = if (row.percent) left * row.amount / 100 else row.amount
            if (row.percent && !row.isBurn && (if (row.range) index <= row.outputIndex else index == row.outputIndex)) paid += each
            left -= if (row.range) each * (row.outputIndex + 1L) else each
        }
        return paid
    }

    /**
     * What is left for the last output: the input total (plus the issued amount of an issuance) less
     * what the rows hand out. Null when the total is unknown; percent rows take their share of it.
     */
    fun remainder(header: DecodedAssetHeader, inputTotal: Long?): Long? {
        val total = inputTotal ?: return null
        var left = total + (if (header.operation == OperationType.ISSUANCE) header.amount ?: 0L else 0L)
        for (row in header.transferInstructions) {
            val each = if (row.percent) left * row.amount / 100 else row.amount
            left -= if (row.range) each * (row.outputIndex + 1L) else each
        }
        return left.coerceAtLeast(0L)
    }

    /** Whether output [vout] of [outputCount] holds the asset, given the input [total]. */
    fun checkRemainder(header: DecodedAssetHeader, vout: Int, firstIndex: Int?, total: Long?, outputCount: Int): Boolean {
        if (amountForOutput(header, vout, firstIndex) > 0L || total != null && percentForOutput(header, vout, total) > 0L) return true
        return vout == outputCount - 1 && (remainder(header, total) ?: 0L) > 0L
    }
}
