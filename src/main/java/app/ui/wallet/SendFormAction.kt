/*
 * Runs one of several send-related click actions chosen by kind, passing arguments through six
 * untyped slots plus text, which each branch casts back. Four constructors fix kinds 0, 1, 3 and 4
 * and place their arguments in different slots, while the fifth takes kind from the caller. Kind 0
 * validates the send form and starts a transfer in the view model scope, and kind 1 runs
 * SendAssetAction at once. Kinds 2 and 3 and the default launch repository tasks in a passed
 * scope, and kind 4 confirms node settings and clears the form.
 */
package app.ui.wallet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.data.WalletRepository
import app.jalvinix.JalviNixSubmitCoroutine
import app.jalvinix.JalviNixViewModel
import app.ui.assets.AssetOperationCallbacks
import app.ui.assets.AssetOperationTask
import app.ui.effects.BoundAction
import app.ui.keys.KeyController
import app.ui.keys.KeyState
import app.ui.keys.KeyTask
import app.ui.node.NodeSettingsViewModel
import app.ui.node.clearFields
import app.util.parseBaseUnits
import app.wallet.AssetOperation
import app.uri.AssetSummary
import app.uri.JalviNixRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Click handler shared by several screens; [kind] selects which action runs. */
class SendFormAction : () -> Unit {
    /**
     * Slot meaning depends on kind. For example, primary holds the scope for kind 1, the context
     * for kind 2 and the default, the key state for kind 3, and a form field for kinds 0 and 4.
     */
    val kind: Int
    val text: String
    val detail: Any?
    val holder: Any?
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val extra: Any?

    constructor(
        scope: CoroutineScope,
        context: Context,
        repository: WalletRepository,
        text: String,
        detail: String,
        viewModel: AssetViewModel,
        request: AssetSummary,
    ) {
        kind = 1
        primary = scope
        secondary = context
        tertiary = repository
        this.text = text
        this.detail = detail
        holder = viewModel
        extra = request
    }

    /**
     * Only this constructor takes kind from the caller: 2 runs an asset operation, and any value
     * no other branch handles runs the JalviNix submit. 0, 1, 3 or 4 here would cast the slots with
     * the wrong layout.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        repository: WalletRepository,
        text: String,
        detail: String,
        payload: Any?,
        callbacks: Any?,
        kind: Int,
    ) {
        this.kind = kind
        holder = scope
        primary = context
        secondary = repository
        this.text = text
        this.detail = detail
        tertiary = payload
        extra = callbacks
    }

    constructor(
        controller: KeyController,
        keyState: KeyState,
        scope: CoroutineScope,
        repository: WalletRepository,
        context: Context,
        text: String,
        detail: String,
    ) {
        kind = 3
        holder = controller
        primary = keyState
        secondary = scope
        tertiary = repository
        extra = context
        this.text = text
        this.detail = detail
    }

    constructor(
        settings: NodeSettingsViewModel,
        text: String,
        firstField: MutableState<*>,
        secondField: MutableState<*>,
        thirdField: MutableState<*>,
        fourthField: MutableState<*>,
        resultState: MutableState<String>,
    ) {
        kind = 4
        detail = settings
        this.text = text
        primary = firstField
        secondary = secondField
        tertiary = thirdField
        extra = fourthField
        holder = resultState
    }

    constructor(
        fallbackAddress: String,
        viewModel: AssetViewModel,
        errorMessage: String,
        addressState: MutableState<String>,
        addressTarget: MutableState<String>,
        quantityState: MutableState<String>,
        errorState: MutableState<String?>,
    ) {
        kind = 0
        text = fallbackAddress
        holder = viewModel
        detail = errorMessage
        primary = addressState
        secondary = addressTarget
        tertiary = quantityState
        extra = errorState
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // A blank address writes fallbackAddress into the secondary state, and toAddress
                // is then read from the primary state.
                val addressState = primary as MutableState<String>
                if (addressState.value.isBlank()) {
                    (secondary as MutableState<String>).value = text
                }
                val toAddress = addressState.value
                val quantityInput = (tertiary as MutableState<String>).value
                val viewModel = holder as AssetViewModel
                val asset = viewModel.selectedAsset.value
                if (asset != null) {
                    val decimals = asset.metadata?.decimals ?: 0
                    val status = viewModel.verificationStatus
                    // A quantity pending in the verification status, when present, takes the place
                    // of the typed text.
                    val quantityText = status.pendingQuantity(decimals) ?: quantityInput
                    val feeRate = viewModel.feeRate.value
                    val minimumFee = viewModel.minimumFee.value
                    val assetId = asset.assetId
                    // An unparsable quantity leaves no request and puts the error message into
                    // errorState, as a missing selected asset does.
                    val baseUnits = parseBaseUnits(decimals, quantityText)
                    val request = if (baseUnits != null) {
                        AssetSummary(toAddress, assetId, baseUnits, decimals, feeRate, minimumFee)
                    } else {
                        null
                    }
                    if (request != null) {
                        // A valid request with a blank address does nothing and sets no error.
                        if (!toAddress.isBlank()) {
                            // The previous submit job is cancelled, and the new one is stored in
                            // submitJob so a later click can cancel it. isSubmitting is set before
                            // the launch.
                            viewModel.submitJob?.cancel()
                            viewModel.isSubmitting.value = true
                            viewModel.submitJob = viewModel.viewModelScope.launch(
                                block = SubmitTransferTask(viewModel, request),
                            )
                        }
                    } else {
                        (extra as MutableState<String?>).value = detail as String
                    }
                } else {
                    (extra as MutableState<String?>).value = detail as String
                }
            }
            // The slots are read back in the layout of the kind 1 constructor, and the action runs
            // at once rather than in a new coroutine.
            1 -> SendAssetAction(primary as CoroutineScope, secondary as Context, tertiary as WalletRepository, text, detail as String, holder as AssetViewModel, extra as AssetSummary)()
            2 -> {
                val repository = secondary as WalletRepository
                val operation = tertiary as AssetOperation
                val callbacks = extra as AssetOperationCallbacks
                val context = primary as Context
                // Kind 2 launches AssetOperationTask in the scope held in holder, using the
                // operation and callbacks given to the constructor that takes kind.
                val task = AssetOperationTask(context, repository, text, detail as String, operation, callbacks)
                (holder as CoroutineScope).launch(block = task)
            }
            3 -> {
                val keyState = primary as KeyState
                val controller = holder as KeyController
                // KeyTask receives onFinished, built from the controller and key state, alongside
                // the repository, the context and both strings.
                val onFinished = BoundAction(controller, 18, keyState)
                val scope = secondary as CoroutineScope
                val repository = tertiary as WalletRepository
                val context = extra as Context
                scope.launch(block = KeyTask(repository, context, text, detail as String, onFinished))
            }
            4 -> {
                (detail as NodeSettingsViewModel).setConfirmed(true)
                clearFields(
                    primary as MutableState<*>,
                    secondary as MutableState<*>,
                    tertiary as MutableState<*>,
                    extra as MutableState<*>,
                )
                (holder as MutableState<String>).value = text
            }
            else -> {
                // In the default branch, the payload slot must hold a JalviNixViewModel and the
                // callbacks slot a JalviNixRequest; they are launched as JalviNixSubmitCoroutine
                // in the scope held in holder.
                val repository = secondary as WalletRepository
                val viewModel = tertiary as JalviNixViewModel
                val request = extra as JalviNixRequest
                val context = primary as Context
                val task = JalviNixSubmitCoroutine(context, repository, text, detail as String, viewModel, request)
                (holder as CoroutineScope).launch(block = task)
            }
        }
    }
}
