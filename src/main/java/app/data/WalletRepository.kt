package app.data

/**
 * The spend gate under the name the send actions give it: `SendAssetTask` hands it to `ConfirmApprovalCoroutine` as
 * the gate that authorizes the send (biometric prompt, else its PIN dialog).
 */
typealias WalletRepository = app.calmetia.ui.SpendAuthGate
