package app.ui.wallet

/** The asset detail rule card's click (kind 0): checks the selected asset's rules again. */
class AssetNameTextLambda(val viewModel: AssetViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.selectedAssetId.value?.let { viewModel.verifyAsset(it) }
    }
}
