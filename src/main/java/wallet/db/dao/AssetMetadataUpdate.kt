/*
 * Writes cached display metadata for one asset by running a single UPDATE on the connection it is
 * invoked with. The constructor captures the values, and invoke binds them in the SQL's
 * placeholder order: name through imageUrl as parameters 1 to 6, then cachedAt and assetId. Only
 * an existing asset_metadata row changes; with no matching assetId the statement changes nothing
 * and raises no error.
 */
package wallet.db.dao

import androidx.sqlite.SQLiteConnection

class AssetMetadataUpdate(name: String?, symbol: String?, description: String?, issuerAddress: String?, metadataCid: String?, imageUrl: String?, cachedAt: Long, assetId: String) : (SQLiteConnection) -> Unit {
    val name: String? = name
    val symbol: String? = symbol
    val description: String? = description
    val issuerAddress: String? = issuerAddress
    val metadataCid: String? = metadataCid
    val imageUrl: String? = imageUrl
    val cachedAt: Long = cachedAt
    val assetId: String = assetId

    override fun invoke(_connection: SQLiteConnection) {
        val _stmt = _connection.prepare("UPDATE asset_metadata SET name = ?, symbol = ?, description = ?, issuerAddress = ?, metadataCid = ?, imageUrl = ?, cachedAt = ? WHERE assetId = ?")
        try {
            // Each nullable text field is bound as SQL NULL rather than skipped, so a null clears
            // the stored column instead of keeping its old value.
            if (name == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, name)
            }
            if (symbol == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindText(2, symbol)
            }
            if (description == null) {
                _stmt.bindNull(3)
            } else {
                _stmt.bindText(3, description)
            }
            if (issuerAddress == null) {
                _stmt.bindNull(4)
            } else {
                _stmt.bindText(4, issuerAddress)
            }
            if (metadataCid == null) {
                _stmt.bindNull(5)
            } else {
                _stmt.bindText(5, metadataCid)
            }
            if (imageUrl == null) {
                _stmt.bindNull(6)
            } else {
                _stmt.bindText(6, imageUrl)
            }
            _stmt.bindLong(7, cachedAt)
            _stmt.bindText(8, assetId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
