package model

import app.uri.AssetMetadata

/** The asset send's loaded state: the asset's metadata (null when none is stored), the units held and the asset's id. */
data class WalletStateReady(val asset: AssetMetadata?, val balance: Long, val assetId: String) {
    val metadata get() = asset
    val pin get() = balance
}
