package app.asset

import io.calmetia.core.asset.DecodedAssetHeader

/** An incoming asset transaction once processed: its decoded payload and the asset id its outputs were stored under. */
data class ProcessedAssetTx(val header: DecodedAssetHeader, val assetId: String)
