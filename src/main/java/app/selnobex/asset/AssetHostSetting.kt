package app.selnobex.asset

import android.content.Context

/**
 * The asset indexer's and the IPFS gateway's addresses, which the code names nowhere: one preference each in the
 * file [FILE], read on every request ("" = none set, and nothing is sent).
 */
class AssetHostSetting(context: Context, private val key: String) : () -> String {
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    override fun invoke(): String = prefs.getString(key, "").orEmpty()

    companion object {
        const val FILE = "asset_sources"
        const val INDEXER = "asset_indexer_url"
        const val IPFS_GATEWAY = "ipfs_gateway_url"
    }
}
