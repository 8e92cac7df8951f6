package app.ui.wallet

/** The asset send form's holder; [kind] 0 is the asset screen's. */
class AssetSendForm(val kind: Int)
