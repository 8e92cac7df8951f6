package app.asset

/**
 * Equality covers all three fields, so the same text with another kind differs.
 */
internal data class AssetDisplayLabel(
    val title: String,
    val subtitle: String?,
    val kind: ResolutionState,
)

/**
 * The label an asset is listed under: its metadata name; an asset whose metadata names nothing is an artifact, shown
 * by its id; without metadata it is pending, and an id not yet resolved to its issuance is unresolved.
 */
internal fun buildLabel(assetId: String, hasMetadata: Boolean, name: String?, description: String?): AssetDisplayLabel {
    val shortId = if (assetId.length > 12) assetId.take(12) + "…" else assetId
    return when {
        assetId.startsWith("unresolved:") -> AssetDisplayLabel(shortId, null, ResolutionState.UNRESOLVED)
        !hasMetadata -> AssetDisplayLabel(shortId, null, ResolutionState.PENDING)
        name.isNullOrBlank() -> AssetDisplayLabel(shortId, description, ResolutionState.ARTIFACT)
        else -> AssetDisplayLabel(name, description, ResolutionState.NAMED)
    }
}
