package model

import app.uri.AssetMetadata

/** The asset send's loaded state: the asset's metadata (null when none is stored) and the units held. */
data class WalletStateReady(val asset: AssetMetadata?, val balance: Long)
