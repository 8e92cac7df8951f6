/*
 * Drives the asset send flow in Compose. It loads the asset into the view model, lets the user
 * enter an address, amount and fee, and on Send hands the entered values to prepareSend. When the
 * view model publishes a pending send, a confirmation dialog opens, and its confirm action goes
 * through SendAssetAction with the biometric gate. The view model's send state then picks a
 * success, error or refusal card, and a Done button replaces the form at the DONE step. The
 * address and amount texts and their errors live in remembered state; the amount and amount-error
 * holders are also handed to QuantityFormatAction, so the MAX button can write into them.
 */
package app.ui.wallet

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import app.uri.AssetHolding
import model.WalletStateReady
import security.rememberBiometricGate
import send.SendStep
import status.TxStore
import theme.BrandAccent
import theme.BrandPrimary
import theme.ErrorRed
import theme.FailureRed
import theme.SuccessGreen
import java.math.BigDecimal
import java.math.BigInteger

// The tree's asset send screen (the route asset_send/{assetId}?address&units) with its confirmation dialog, fee
// breakdown and result cards, moved verbatim out of AssetNameText.kt, which stays out with its other parts.

// ─── Transaction Dialog ─────────────────────────────────────


@Composable
fun showTransactionDialog(
    wallet: WalletStateReady,
    address: String,
    amountText: String,
    amount: Long,
    decimals: Int,
    fee: Long,
    breakdown: TxSuccess?,
    sending: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The view is read here so the effect below can key on it and turn the window's keep-screen-on
    // flag on and off.
    val view = LocalView.current
    // Keep the screen on while the confirmation is shown.
    DisposableEffect(view) {
        view.keepScreenOn = true
        // Runs when the dialog leaves composition, for example when pendingSend becomes null after
        // cancelPending.
        onDispose { view.keepScreenOn = false }
    }
    // A back press or outside tap is ignored while a send is in progress, so the dialog cannot be
    // closed under a running send; both buttons are disabled then as well.
    Dialog(onDismissRequest = { if (!sending) onCancel() }) {
        Card(shape = RoundedCornerShape(16.dp)) {
            Column(Modifier.padding(20.dp)) {
                Text(
                    amountText,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    address,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(16.dp))
                // The breakdown is the one matched to this pending send, or null; on null
                // showProgressBar falls back to its fixed figures.
                showProgressBar(amount, wallet, fee, breakdown)
                Spacer(Modifier.height(20.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    TextButton(onClick = onCancel, enabled = !sending, modifier = Modifier.weight(1f)) {
                        Text(stringResource(android.R.string.cancel))
                    }
                    // While sending, the confirm button stays disabled and shows a small spinner
                    // in place of its label.
                    Button(onClick = onConfirm, enabled = !sending, modifier = Modifier.weight(1f)) {
                        if (sending) {
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Send screen for one asset. initialAddress and initialAmount prefill the form, and initialAmount
 * is in base units. onScanQr is left to the caller, and the view model defaults to the Hilt
 * instance for this destination.
 */
@Composable
fun showTransactionDetailScreen(
    assetId: String,
    onNavigateBack: () -> Unit,
    initialAddress: String?,
    initialAmount: Long?,
    onScanQr: () -> Unit,
    walletViewModel: AssetViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val biometricGate = rememberBiometricGate()
    // The gate's Prompt is composed as part of this screen; the gate object itself goes into
    // SendAssetAction on confirm.
    biometricGate.Prompt()
    // stringResource is composable, so every text needed later inside click lambdas or effect-free
    // branches is resolved here during composition.
    val authTitle = stringResource(2131821380)
    val authSubtitle = stringResource(2131821376)

    // Keyed on assetId, so the asset is loaded once per id and not again on every recomposition.
    LaunchedEffect(assetId) {
        walletViewModel.loadAsset(assetId)
    }

    // collectAsStateWithLifecycle stops collecting while the screen's lifecycle is below STARTED
    // and resumes afterwards.
    val wallet by walletViewModel.wallet.collectAsStateWithLifecycle()
    val sendState by walletViewModel.sendState.collectAsStateWithLifecycle()
    val pendingSend by walletViewModel.pendingSend.collectAsStateWithLifecycle()
    val loadState by walletViewModel.loadState.collectAsStateWithLifecycle()
    val genericFailure = stringResource(2131820815)
    val failureReasonSecond = stringResource(2131820816)
    val failureReasonThird = stringResource(2131820814)
    val failureReasonFourth = stringResource(2131820813)
    val addressErrorText = stringResource(2131820808)
    val amountErrorText = stringResource(2131820807)
    val customFee by walletViewModel.customFee.collectAsStateWithLifecycle()
    val feeText by walletViewModel.feeText.collectAsStateWithLifecycle()
    val fee by walletViewModel.fee.collectAsStateWithLifecycle()
    val busy by walletViewModel.busy.collectAsStateWithLifecycle()
    val feeStatus by walletViewModel.feeStatus.collectAsStateWithLifecycle()

    // amountState and amountErrorState are kept as MutableState objects, not only as delegates,
    // because QuantityFormatAction receives and writes them directly.
    var address by remember { mutableStateOf("") }
    val amountState = remember { mutableStateOf("") }
    var amountText by amountState
    var addressError by remember { mutableStateOf<String?>(null) }
    val amountErrorState = remember { mutableStateOf<String?>(null) }
    var amountError by amountErrorState

    // Prefills the address once per distinct initialAddress, for example after a scan; a null
    // value leaves whatever the user typed.
    LaunchedEffect(initialAddress) {
        if (initialAddress != null) {
            address = initialAddress
            addressError = null
        }
    }

    // Delegated properties cannot be smart-cast, so the wallet and pending send are copied into
    // locals before the null checks.
    val currentWallet = wallet
    val pending = pendingSend
    val feeQuote by walletViewModel.feeQuote.collectAsStateWithLifecycle()
    if (pending != null && currentWallet != null) {
        // A negative decimals value is treated as zero places. For example, amount 1500 with 2
        // decimals becomes 15.00 and is printed as "15"; 1234 with 3 becomes "1.234". A zero
        // amount prints "0".
        val scale = if (pending.decimals < 0) 0 else pending.decimals
        val decimal = BigDecimal.valueOf(pending.amount, scale)
        val amountPlain = (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
            .toPlainString()
        // Only use a fee breakdown computed for this very pending send.
        val breakdown = feeQuote?.takeIf { it.pending === pending }?.breakdown
        // The comparison above is by identity, so a quote that belongs to an earlier pending send
        // is never shown for a newer one, even if the two are equal.
        showTransactionDialog(
            wallet = currentWallet,
            address = pending.address,
            amountText = amountPlain,
            amount = pending.amount,
            decimals = pending.decimals,
            fee = pending.fee,
            breakdown = breakdown,
            sending = sendState is SendInProgress,
            onConfirm = SendAssetAction(scope, context, biometricGate.gate, authTitle, authSubtitle, walletViewModel, pending),
            onCancel = { walletViewModel.cancelPending() },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                stringResource(2131820824),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            )
        }
        Spacer(Modifier.height(8.dp))

        // Only the DONE value of the step is checked below, and it swaps the whole form for a Done
        // button.
        val step = SendStep.from(sendState is SendSucceeded, wallet != null)
        // Each result card's dismiss calls clearSendState. A success shows the txid cut to its
        // first 12 and last 8 characters joined by an ellipsis, so a 64-character id shows 21
        // characters.
        when (val state = sendState) {
            is SendSucceeded -> {
                showActionButton(
                    success = true,
                    title = stringResource(2131820802),
                    message = "txid " + state.txid.take(12) + "\u2026" + state.txid.takeLast(8),
                    onDismiss = { walletViewModel.clearSendState() },
                )
            }
            is SendError -> {
                showActionButton(
                    success = false,
                    title = stringResource(2131820823),
                    message = state.message,
                    onDismiss = { walletViewModel.clearSendState() },
                )
            }
            is SendFailed -> {
                val title = stringResource(2131820823)
                // The refusal reason is chosen by ordinal. Ordinals 0 to 3 map to fixed texts, 4
                // formats the required amount, and any higher ordinal throws.
                val message = when (state.reason.ordinal) {
                    0 -> genericFailure
                    1 -> failureReasonSecond
                    2 -> failureReasonThird
                    3 -> failureReasonFourth
                    4 -> {
                        // A missing required amount counts as 0. The amount is shifted left by the
                        // asset's decimals: 250000 at 4 decimals becomes 25.0000 and prints "25".
                        val required = BigDecimal.valueOf(state.requiredAmount ?: 0L)
                        val decimals = wallet?.asset?.decimals ?: 0
                        val shifted = required.movePointLeft(decimals)
                        val requiredText = (if (shifted.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else shifted.stripTrailingZeros()).toPlainString()
                        stringResource(2131820817, requiredText)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                showActionButton(
                    success = false,
                    title = title,
                    message = message,
                    onDismiss = { walletViewModel.clearSendState() },
                )
            }
            else -> {}
        }
        // The gap is added under any non-idle state, including SendInProgress, which shows no
        // card.
        if (sendState !is SendIdle) {
            Spacer(Modifier.height(16.dp))
        }

        if (step == SendStep.DONE) {
            // The view model is reset before navigating back, so its send state does not carry
            // over if this view model instance is shown again.
            Button(
                onClick = {
                    walletViewModel.reset()
                    onNavigateBack()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = BrandAccent),
            ) {
                Text("Done")
            }
        } else {
            // The form appears only once the wallet state is loaded; until then the else branch
            // shows a spinner.
            wallet?.let { walletState ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                ) {
                    Column(Modifier.padding(16.dp)) {
                        // The balance is shown as the raw Long with grouping separators, not
                        // shifted by the asset's decimals.
                        Text(formatNumber(walletState.balance), style = MaterialTheme.typography.titleLarge)
                    }
                }
                Spacer(Modifier.height(20.dp))
                Text(
                    stringResource(2131821416),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.height(6.dp))
                // Green only means the field is non-blank and has no error set; the address itself
                // is not validated here.
                val addressBorder = if (addressError != null) {
                    ErrorRed
                } else if (address.isNotBlank() && addressError == null) {
                    SuccessGreen
                } else {
                    MaterialTheme.colorScheme.outline
                }
                // Any edit clears the address error; errors are set again only by the Send button.
                OutlinedTextField(
                    value = address,
                    onValueChange = {
                        address = it
                        addressError = null
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, addressBorder, RoundedCornerShape(8.dp)),
                    placeholder = { Text("Recipient address") },
                    trailingIcon = {
                        Row {
                            // Paste reads the clipboard's first item as text and trims it. A
                            // missing clip or a non-text item leaves the address unchanged.
                            TextButton(onClick = {
                                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val pasted = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                                if (pasted != null) {
                                    address = pasted.trim()
                                    addressError = null
                                }
                            }) { Text("Paste") }
                            TextButton(onClick = onScanQr) { Text("Scan") }
                        }
                    },
                    isError = addressError != null,
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                )
                if (addressError != null) {
                    Text(
                        addressError!!,
                        modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                        color = ErrorRed,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.height(20.dp))

                // The asset's decimals, or 0 while the wallet has no asset. These decimals drive
                // the parsing, prefill, placeholder and keyboard type below.
                val decimals = walletState.asset?.decimals ?: 0
                // Keyed on decimals as well, so the prefill is formatted again once the asset's
                // decimals arrive. For example, 1500 at 2 decimals gives "15.00", which has no
                // trailing zeros stripped. The result is pushed to onAmountChanged just as a typed
                // value would be.
                LaunchedEffect(initialAmount, decimals) {
                    if (initialAmount != null) {
                        amountText = BigDecimal.valueOf(initialAmount, decimals).toPlainString()
                        amountError = null
                        walletViewModel.onAmountChanged(amountText)
                    }
                }
                Text(
                    stringResource(2131820811),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(Modifier.height(6.dp))
                // parseAmountUnits returns null for non-numbers or for too many places. At 2
                // decimals, "1.5" gives 150 and "1.234" gives null, which the suffix shows as 0.
                val parsedAmount = parseAmountUnits(decimals, amountText)
                // Every edit clears the local amount error and forwards the raw text to
                // onAmountChanged.
                OutlinedTextField(
                    value = amountText,
                    onValueChange = {
                        amountText = it
                        amountError = null
                        walletViewModel.onAmountChanged(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(if (decimals > 0) "0.0" else "0") },
                    trailingIcon = {
                        TextButton(onClick = QuantityFormatAction(
                            AssetHolding(walletState.assetId, walletViewModel.maxSendable(walletState), 0L, 0L, null),
                            decimals, walletViewModel, amountState, amountErrorState,
                        )) { Text("MAX") }
                    },
                    suffix = { Text(formatNumber(parsedAmount ?: 0L)) },
                    isError = amountError != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = if (decimals > 0) KeyboardType.Decimal else KeyboardType.Number,
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                )
                if (amountError != null) {
                    Text(
                        amountError!!,
                        modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                        color = ErrorRed,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.height(20.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(2131821410),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // The label names the mode the tap switches to: "Auto" while a custom fee is
                    // active.
                    TextButton(onClick = { walletViewModel.toggleCustomFee() }) {
                        Text(if (customFee) "Auto" else "Custom")
                    }
                }
                Text(
                    stringResource(2131820809),
                    modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
                // In custom mode the field mirrors the view model's feeText, and every edit goes
                // back through onFeeTextChanged. In auto mode, currentFee() is divided by 1E8 and
                // printed to eight places, so 100000 shows as "0.00100000".
                if (customFee) {
                    OutlinedTextField(
                        value = feeText,
                        onValueChange = { walletViewModel.onFeeTextChanged(it) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("0.0001") },
                        suffix = { Text("DGB") },
                        isError = feeStatus is FeeInvalid,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        shape = RoundedCornerShape(8.dp),
                    )
                } else {
                    Text(
                        "%.8f DGB".format(walletViewModel.currentFee() / 1E8),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                    )
                }
                Spacer(Modifier.height(4.dp))
                // One line for each of the three fee statuses, each in its own colour.
                when (feeStatus) {
                    is FeeWarning -> Text(
                        stringResource(2131821401),
                        color = Color(0xFFFFA000),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    is FeeInvalid -> Text(
                        stringResource(2131821405),
                        color = ErrorRed,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    is FeeOk -> Text(
                        stringResource(2131821381),
                        color = SuccessGreen,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.height(20.dp))

                // The retry card and its gap show only while loadState is not NONE; Retry calls
                // retryLoad.
                showRetryState(loadState, onRetry = { walletViewModel.retryLoad() })
                if (loadState != TxStore.NONE) {
                    Spacer(Modifier.height(16.dp))
                }
                // The form's fee card has no breakdown, so it always shows the fixed base and
                // service figures next to the view model's fee.
                showProgressBar(parsedAmount, walletState, fee, null)
                Spacer(Modifier.height(28.dp))

                // Send stays disabled while the load is not NONE or the view model is busy. A
                // click only checks for blank fields, then hands the trimmed address and the raw
                // amount text to prepareSend. The dialog opens only once pendingSend is published.
                val sendEnabled = loadState == TxStore.NONE && !busy
                Button(
                    onClick = {
                        addressError = if (address.isBlank()) addressErrorText else null
                        amountError = if (amountText.isBlank()) amountErrorText else null
                        if (addressError == null && amountError == null) {
                            walletViewModel.prepareSend(address.trim(), amountText)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    enabled = sendEnabled,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = BrandPrimary),
                ) {
                    Text("Send")
                }
            } ?: run {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = BrandAccent)
                }
            }
        }
    }
}


/**
 * Fee and balance card. Without a breakdown it uses 6000 as both the base and the service figure
 * plus the given fee, and Total adds the three. Remaining is the balance minus a positive amount,
 * shifted by decimals, and 0 otherwise. For example, balance 10000, amount 2500 and 2 decimals
 * show "75.00".
 */
@Composable
fun showProgressBar(amount: Long?, wallet: WalletStateReady, fee: Long, breakdown: TxSuccess?) {
    val decimals = wallet.asset?.decimals ?: 0
    val fees = breakdown ?: TxSuccess(6000L, 6000L, fee)
    val baseFee = fees.baseFee
    val serviceFee = fees.serviceFee
    val networkFee = fees.networkFee
    val total = baseFee + serviceFee + networkFee
    val remaining = if (amount != null && amount > 0L) wallet.balance - amount else 0L

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        ),
    ) {
        Column(Modifier.padding(16.dp)) {
            showSelectableLabels("Base fee", formatNumber(baseFee))
            showSelectableLabels("Service fee", formatNumber(serviceFee))
            showSelectableLabels("Network fee", formatNumber(networkFee))
            showSelectableLabels("Total", formatNumber(total), emphasized = true)
            showSelectableLabels("Remaining", BigDecimal.valueOf(remaining, decimals).toPlainString())
        }
    }
}

/**
 * One label and value row, pushed to opposite edges. The emphasized form uses the stronger colour,
 * with a semibold label and a bold value.
 */
@Composable
fun showSelectableLabels(label: String, value: String, emphasized: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            color = if (emphasized) MaterialTheme.colorScheme.onSurface
            else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = if (emphasized) FontWeight.SemiBold else FontWeight.Normal,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            value,
            color = if (emphasized) MaterialTheme.colorScheme.onSurface
            else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = if (emphasized) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Result card tinted at 15% alpha of green on success or red on failure. The close icon only calls
 * onDismiss.
 */
@Composable
fun showActionButton(success: Boolean, title: String, message: String, onDismiss: () -> Unit) {
    val containerColor = (if (success) SuccessGreen else FailureRed).copy(alpha = 0.15f)
    val accent = if (success) SuccessGreen else FailureRed
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, color = accent, fontWeight = FontWeight.Bold)
                Text(message, style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = accent)
            }
        }
    }
}

/**
 * Returns before composing anything while the state is NONE; otherwise it shows the enum's name
 * with a Retry button.
 */
@Composable
fun showRetryState(state: TxStore, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    if (state == TxStore.NONE) return
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(state.name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            TextButton(onClick = onRetry) {
                Text("Retry")
            }
        }
    }
}

/**
 * Formats with the default locale's grouping separator, so 1234567 becomes "1,234,567" under an
 * English locale.
 */
fun formatNumber(amount: Long): String = "%,d".format(amount)
