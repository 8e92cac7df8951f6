package app.recovery

/**
 * What the recovery screen shows. The states with data of their own are the screens' [Outcome]
 * classes (ErrorOutcome, NeedsDeviceCredential, SplittingForAssets); the companion names them.
 */
abstract class RecoveryUiState {
    object Idle : RecoveryUiState()
    object Scanning : RecoveryUiState()
    object Sweeping : RecoveryUiState()

    companion object {
        fun Error(message: String): RecoveryUiState = ErrorOutcome(message)
        fun ConfirmCredential(request: Int): RecoveryUiState = NeedsDeviceCredential(request)
        fun Splitting(feeOutputs: Int): RecoveryUiState = SplittingForAssets(feeOutputs)
    }
}
