/*
 * Acts as one callable whose argument depends on mode: an AssetMetadata test returning a Boolean
 * for mode 0, or a SQLiteConnection for every other mode. Each statement is prepared, bound,
 * stepped once and closed in a finally block, so it is released even when binding or stepping
 * throws.
 */
package app.asset

import androidx.sqlite.SQLiteConnection
import app.uri.AssetMetadata

// Mode 0 matches another asset with the same trimmed name; the other modes each run one UPDATE.
internal class AssetMetadataUpdater(
    private val primary: String?,
    private val secondary: String,
    private val mode: Int,
) {
    operator fun invoke(value: Any?): Any {
        if (mode == 0) {
            val metadata = value as AssetMetadata
            // Primary is the asset id to skip; a null name never matches, while " Gold " matches
            // "Gold".
            return metadata.assetId != this.primary &&
                metadata.name?.trim() == this.secondary.trim()
        }
        val connection = value as SQLiteConnection
        if (mode == 1) {
            val statement = connection.prepare("UPDATE asset_metadata SET rulesJson = ? WHERE assetId = ?")
            try {
                // A null primary clears rulesJson; secondary is the asset id.
                if (this.primary == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, this.primary)
                }
                statement.bindText(2, this.secondary)
                statement.step()
                return Unit
            } finally {
                statement.close()
            }
        }

        if (mode == 2) {
            val statement = connection.prepare("UPDATE transactions SET assetId = ? WHERE txid = ?")
            try {
                statement.bindText(1, this.primary!!)
                statement.bindText(2, this.secondary)
                statement.step()
                return Unit
            } finally {
                statement.close()
            }
        }

        // Any mode other than 0, 1 or 2 moves every UTXO from asset secondary to asset primary.
        val statement2 = connection.prepare("UPDATE utxos SET asset_id = ? WHERE asset_id = ?")
        try {
            statement2.bindText(1, this.primary!!)
            statement2.bindText(2, this.secondary)
            statement2.step()
            return Unit
        } finally {
            statement2.close()
        }
    }
}
