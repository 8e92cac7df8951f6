package app.recovery

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.pin.BiometricHelper
import kotlinx.coroutines.coroutineScope

// Names WalletScreens' RecoveryScreen reads, written from its calls.

/** The recovery screen's view model, under the name WalletScreens gives it. */
typealias WalletViewModel2 = RecoveryViewModel

/** The failure's text where [this] is one, else null. */
val RecoveryUiState.errorMessage: String? get() = (this as? ErrorOutcome)?.reason

/** Asks for the device credential when [state] needs it, then runs the step that waited (CredentialConfirmJob). */
suspend fun BiometricHelper.handle(context: Context, state: RecoveryUiState, viewModel: RecoveryViewModel) =
    coroutineScope { CredentialConfirmJob(context, this@handle, viewModel, mutableStateOf<Any?>(state))(this) }
