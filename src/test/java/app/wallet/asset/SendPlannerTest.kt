/*
 * Checks SendPlanner.planSend: the arguments are asset outputs, coin outputs, quantity, fee and
 * marker amount. Asset outputs are taken largest first to cover the quantity, and coins are added
 * only for the fee and marker that the asset outputs' own value leaves unpaid. The result is a
 * plan with asset and coin change, or an Insufficient result giving need and holding.
 */
package app.wallet.asset

import io.calmetia.core.db.entity.UtxoEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class SendPlannerTest {
    private fun utxo(id: Char, sats: Long, qty: Long = 0L) =
        UtxoEntity(id.toString().repeat(64), 0, byteArrayOf(0x76), sats, 1L, qty > 0, if (qty > 0) "A" else null, qty, false)

    @Test
    fun plansLargestFirstWithChange() {
        val assets = listOf(utxo('a', 600, 3), utxo('b', 600, 10))
        // the asset outpoint offered again as a coin (other hex case) is not spent twice
        val coins = arrayListOf(utxo('A', 600, 0), utxo('c', 500), utxo('d', 5_000))
        // Quantity 8: the 10-unit output alone covers it, leaving change of 2. Its 600 plus the
        // 5,000 coin pay the fee of 1,000 and the marker of 600.
        val plan = SendPlanner.planSend(assets, coins, 8, 1_000, 600) as AssetSendPlan
        assertEquals(listOf(assets[1]), plan.assetInputs)
        assertEquals(listOf(coins[2]), plan.dgbInputs)
        assertEquals(2L, plan.assetChangeQty)
        assertEquals(600L + 5_000 - 1_000 - 600, plan.dgbChangeSats)
    }

    @Test
    fun refusesWhenShort() {
        val assets = listOf(utxo('a', 2_000, 3))
        assertEquals(InsufficientAsset(4, 3), SendPlanner.planSend(assets, arrayListOf(), 4, 0, 0))
        // The asset input holds 2,000, while fee 2,400 plus marker 600 need 3,000, so 1,000 more
        // is needed against the 500 held.
        assertEquals(InsufficientDgb(1_000, 500), SendPlanner.planSend(assets, arrayListOf(utxo('c', 500)), 3, 2_400, 600))
        // asset inputs that cover fee and marker need no coins
        assertEquals(400L, (SendPlanner.planSend(assets, arrayListOf(), 3, 1_000, 600) as AssetSendPlan).dgbChangeSats)
    }
}
