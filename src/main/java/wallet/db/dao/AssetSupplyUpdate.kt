/*
 * Applies one of two quantity updates to the connection it is invoked with, chosen by which
 * constructor built it. The constructors differ only in parameter order, so passing the key before
 * or after the Int picks the mode. The order (quantity, Int, key) rewrites an asset's totalSupply
 * and decimals, while (quantity, key, Int) rewrites one asset output's quantity.
 */
package wallet.db.dao

import androidx.sqlite.SQLiteConnection

class AssetSupplyUpdate : (SQLiteConnection) -> Unit {
    val mode: kotlin.Int
    val quantity: kotlin.Long
    val key: String
    val intValue: kotlin.Int

    /**
     * Update the total supply and decimals for an asset in the metadata table.
     */
    constructor(quantity: kotlin.Long, intValue: kotlin.Int, key: String) {
        this.mode = 0
        this.quantity = quantity
        this.intValue = intValue
        this.key = key
    }

    /**
     * Update the quantity of a specific asset UTXO.
     */
    constructor(quantity: kotlin.Long, key: String, intValue: kotlin.Int) {
        this.mode = 1
        this.quantity = quantity
        this.key = key
        this.intValue = intValue
    }

    override fun invoke(_connection: SQLiteConnection) {
        // Any mode other than 0 takes the output branch.
        when (mode) {
            0 -> {
                val _stmt = _connection.prepare("UPDATE asset_metadata SET totalSupply = ?, decimals = ? WHERE assetId = ?")
                try {
                    _stmt.bindLong(1, quantity)
                    _stmt.bindLong(2, intValue.toLong())
                    _stmt.bindText(3, key)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Here key is the txid and intValue the vout; outputs whose is_asset is not 1 are
                // left unchanged.
                val _stmt = _connection.prepare("UPDATE utxos SET asset_quantity = ? WHERE is_asset = 1 AND txid = ? AND vout = ?")
                try {
                    _stmt.bindLong(1, quantity)
                    _stmt.bindText(2, key)
                    _stmt.bindLong(3, intValue.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
