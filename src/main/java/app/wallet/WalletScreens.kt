/*
 * Composables for the wallet's transaction detail rows and its send screen. SendScreen collects
 * the view model's input, error and stage flows as state and seeds the address and amount once per
 * new initial value. A PinStage stage opens the DGB confirm dialog, and an Amount in ddSelection
 * opens the DigiDollar dialog. Both sends must pass the SpendAuthGate first. The usdEntry flow
 * picks which tab's fields are drawn, and the local sending flag blocks dismissal and a second
 * confirm while a DGB send runs.
 */
package app.wallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.ui.wallet.renderAmountCard
import app.calmetia.ui.SpendAuthGate
import app.calmetia.ui.SpendAuthViewModel
import app.jalvinix.ui.TabAndSendActions
import app.uri.Amount
import app.uri.AmountFormat
import io.calmetia.MainActivity
import io.calmetia.R
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateless holder; every member either draws from its arguments or reads the view models passed
 * to it.
 */
object WalletScreens {
    /**
     * One row of the transaction detail (renderTransactionDetails): [title] over [value]. A link row's value is
     * drawn in the primary colour and copied on a tap, with a toast on [context].
     */
    @JvmStatic
    @Composable
    fun showTransactionRow(title: String, value: String, isLink: Boolean = false, context: Context? = null) {
        // The title is stacked above the value in one full-width column.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(title, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // A tap is wired only when isLink is true and a context is given; a link row without a
            // context still takes the primary colour but does nothing on a tap.
            Text(
                value,
                modifier = if (isLink && context != null) Modifier.clickable {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                        ?.setPrimaryClip(ClipData.newPlainText(title, value))
                    // The toast runs after the copy call, whether or not the clipboard lookup
                    // returned a manager.
                    Toast.makeText(context, R.string.receive_copied, Toast.LENGTH_SHORT).show()
                } else Modifier,
                color = if (isLink) MaterialTheme.colorScheme.primary else Color.Unspecified,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /** One row of the send confirm card (renderAmountCard): [title] over [value]. */
    @JvmStatic
    @Composable
    fun showTitledText(title: String, value: String) = showTransactionRow(title, value)

    /** The confirm card's button labels. */
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
    /**
     * Fixed text, not string resources; the RowScope receiver lets them fill a button's content
     * slot.
     */
    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text("Confirm") }

    /**
     * The send screen on [viewModel]: a DGB payment (address, amount) or, on the DigiDollar tab,
     * a DigiDollar transfer. [initialAddress] and [initialAmount] (sats) come from a payment link;
     * [onScanQr] gets the handler for a scanned payment URI. Each send is confirmed in a dialog.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun SendScreen(
        onBack: () -> Any?,
        initialAddress: String?,
        initialAmount: String?,
        onScanQr: (Any?) -> Any?,
        viewModel: SendViewModel,
        walletViewModel: WalletViewModel,
    ) {
        // Scope of the composition, used to launch the gated send from the dialog's confirm
        // callback; it is cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // Built once per composition; the cast requires the screen to be hosted in MainActivity,
        // and any other context throws here.
        val gate = remember {
            val activity = context as MainActivity
            SpendAuthGate(SpendAuthViewModel(activity.pinManager, activity.biometricAuth, activity.walletManager))
        }
        // The gate's own UI is composed here, and the authorize calls below go through this same
        // instance.
        gate.Content()
        // Keyed on the value, so a new initialAddress reruns the seeding; null is passed on as an
        // empty string.
        LaunchedEffect(initialAddress) {
            (ValidateAndSubmitCoroutine(initialAddress.orEmpty(), viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        // Same pattern for the amount: it reruns when initialAmount changes, with null passed on
        // as empty.
        LaunchedEffect(initialAmount) {
            (ParseAmountCoroutine(initialAmount.orEmpty(), viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        // Each collectAsState recomposes the screen when its flow emits.
        val address by viewModel.addressInput.collectAsState()
        val amount by viewModel.amountInput.collectAsState()
        val usdEntry by viewModel.usdEntry.collectAsState()
        val error by viewModel.errorMessage.collectAsState()
        val sendState by viewModel.sendState.collectAsState()
        val balance by walletViewModel.lastBalance.collectAsState()
        val formError by viewModel.submitError.collectAsState()
        // When this holds a PinStage, the DGB confirm dialog below is shown.
        val stage by viewModel.addressInputState.collectAsState()
        // True only while sendTransaction runs; it blocks both dismissal and a second confirm.
        val sending = remember { mutableStateOf(false) }
        val typedUsd by viewModel.secondaryInput.collectAsState()
        val ddBalance by viewModel.digiDollarBalance.collectAsState()
        // An Amount here opens the DigiDollar dialog; Cancel or dismissal sets it back to null.
        val ddSelection = remember { mutableStateOf<Any?>(null) }
        // Typed Any?, so the spinner test compares it with == true.
        val ddPending = remember { mutableStateOf<Any?>(false) }
        // Shown as "Sent: …" only while it holds a String; the DigiDollar Review button clears it.
        val ddTxid = remember { mutableStateOf<Any?>(null) }

        (stage as? PinStage)?.payment?.let { payment ->
            val sats = payment.quantity
            // A payment with a null id gives an empty destination, which is then both shown and
            // sent to.
            val to = payment.id.orEmpty()
            // Dismissal is ignored during a send; otherwise it runs ActionHandler kind 3, the same
            // call that ends the confirm path.
            Dialog(onDismissRequest = { if (!sending.value) ActionHandler(viewModel, 3)() }) {
                Surface(shape = MaterialTheme.shapes.large) {
                    renderAmountCard(to, payment.quantityText, ActionHandler(viewModel, 1)) {
                        // The sending check stops a second tap from launching a parallel send.
                        if (!sending.value) scope.launch {
                            // The prompt names the formatted sats and the destination, and the
                            // send runs only if authorization passes.
                            if (gate.authorize(context as? MainActivity, "Send ${AmountFormat.formatSats(sats)} DGB", to)) {
                                sending.value = true
                                sendTransaction(viewModel, sats, to, viewModel.feeRate)
                                sending.value = false
                            }
                            // Runs after the attempt whether authorization passed or was refused.
                            ActionHandler(viewModel, 3)()
                        }
                    }
                }
            }
        }

        (ddSelection.value as? Amount)?.let { request ->
            AlertDialog(
                onDismissRequest = { ddSelection.value = null },
                title = { Text("Send ${'$'}${request.valueText} DigiDollar?") },
                text = { Text(address) },
                confirmButton = {
                    TextButton(onClick = ResetAndLaunchAction(
                        scope, ddSelection, context, gate, "Send ${'$'}${request.valueText} DigiDollar", address, viewModel, request,
                        ddPending, "The DigiDollar transfer could not be sent.", ddTxid,
                    ) as () -> Unit) { Text("Confirm") }
                },
                dismissButton = { TextButton(onClick = { ddSelection.value = null }) { Text("Cancel") } },
            )
        }

        // Padding is applied after verticalScroll, so it pads the scrolled content rather than the
        // viewport.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The value returned by onBack is ignored.
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Text("Send", style = MaterialTheme.typography.titleLarge)
            }
            // usdEntry false selects index 0 (DGB) and true selects index 1 (DigiDollar).
            TabRow(selectedTabIndex = if (usdEntry) 1 else 0) {
                Tab(selected = !usdEntry, onClick = { viewModel.usdEntry.value = false }, text = { Text("DGB") })
                Tab(selected = usdEntry, onClick = { viewModel.usdEntry.value = true }, text = { Text("DigiDollar") })
            }
            // One address field serves both tabs, and the DigiDollar dialog shows this same
            // address.
            OutlinedTextField(address, { viewModel.onAddressChanged(it) }, Modifier.fillMaxWidth(), label = { Text("To address") })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Scan passes onScanQr with kind 24, and Paste passes the context with kind 23,
                // both on the same view model.
                OutlinedButton(TabAndSendActions(onScanQr, 24, viewModel) as () -> Unit) { Text("Scan") }
                OutlinedButton(TabAndSendActions(context, 23, viewModel) as () -> Unit) { Text("Paste") }
            }
            if (!usdEntry) {
                // The balance is held in sats and formatted to DGB only for display.
                Text("Balance: ${AmountFormat.formatSats(balance)} DGB", style = MaterialTheme.typography.bodyMedium)
                // Each edit goes through submitPayment rather than a direct write to amountInput.
                OutlinedTextField(
                    amount, { viewModel.submitPayment(it) }, Modifier.fillMaxWidth(), label = { Text("Amount (DGB)") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                // The previous outcome and form error are cleared before review, so a stale result
                // is not shown beside the new stage.
                Button({
                    viewModel.sendState.value = null
                    viewModel.submitError.value = null
                    ActionHandler(viewModel, 2)()
                }, Modifier.fillMaxWidth()) { Text("Review") }
            }
            if (usdEntry) {
                // The escaped dollar sign prints a literal "$" before the balance, which is
                // formatted through Amount's valueText.
                Text("DigiDollar: ${'$'}${Amount(null, ddBalance).valueText}", style = MaterialTheme.typography.bodyMedium)
                OutlinedTextField(
                    typedUsd, { viewModel.submitDigiDollarPayment(it) }, Modifier.fillMaxWidth(), label = { Text("Amount (USD)") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                // The last txid is cleared first, so "Sent" disappears until a new transfer
                // reports one.
                Button({
                    ddTxid.value = null
                    TabAndSendActions(viewModel, 22, ddSelection)()
                }, Modifier.fillMaxWidth()) { Text("Review") }
                // Shows only while ddPending is exactly true.
                if (ddPending.value == true) CircularProgressIndicator()
                (ddTxid.value as? String)?.let { Text("Sent: $it") }
            }
            (formError ?: error)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Success shows the txid and Error its message; null, which Review sets, shows
            // nothing.
            when (val s = sendState) {
                is Success -> Text("Sent: ${s.txid}")
                is Error -> Text(s.message, color = MaterialTheme.colorScheme.error)
                else -> {}
            }
        }
    }
}
