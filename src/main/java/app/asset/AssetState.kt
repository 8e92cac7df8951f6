package app.asset

/** The asset layer's state that SpendPreflight.assetState holds; no caller reads members of it yet. */
class AssetState
