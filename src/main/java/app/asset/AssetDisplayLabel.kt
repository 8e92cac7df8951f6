package app.asset

/**
 * Equality covers all three fields, so the same text with another kind differs.
 */
internal data class AssetDisplayLabel(
    val title: String,
    val subtitle: String?,
    val kind: ResolutionState,
)
