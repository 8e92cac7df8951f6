/*
 * Builds the Compose screens for a wallet recovery flow. RecoveryScreen is the entry point: it
 * lets the user choose between the current wallet and another recovery phrase, then tells
 * WalletViewModel2 which target was chosen. For another phrase it collects the phrase and an
 * optional passphrase, and it calls the view model's scan only after a device credential prompt
 * succeeds. The other composables render single pieces of scan and sweep state: progress, result
 * lists, backend errors, warnings, broadcast outcomes and loading. ScanResultsList keeps its own
 * state for the destination address and a two-step sweep confirmation, and it checks the address
 * through NativeBridge. All screens share the top-level colour values, and formatAmount turns
 * satoshi counts into DGB text.
 */
package app.recovery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chain.BroadcastResult
import app.chain.ScanEntry
import app.chain.ScanState
import app.chain.SweepMode
import app.chain.SweepProgress
import app.chain.SweepResult
import app.chain.TxStatus
import app.chain.isActive
import app.chain.name
import app.chain.result
import app.common.KeepScreenSecure
import app.common.rememberCredentialPrompt
import app.nav.SettingsNavigator
import app.pin.BiometricHelper
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.launch

/**
 * These colours are public top-level values read by every composable here, so changing one
 * restyles all of these screens at once.
 */
val backgroundColor: Color = Color(0xFF0A1628)       // page background
val cardColor: Color = Color(0xFF1A2742)             // card background
val accentColor: Color = Color(0xFF26C6DA)           // accent / primary action
val secondaryTextColor: Color = Color(0xFF8899AA)    // labels / hints
val borderColor: Color = Color(0xFF243352)           // unfocused borders
val errorColor: Color = Color(0xFFEF5350)            // errors
val successColor: Color = Color(0xFF66BB6A)          // success
val warningColor: Color = Color(0xFFFFB300)          // warnings

@Composable
internal fun ScanSummaryCard(entries: List<ScanEntry>) {
    // Counts entries whose result is non-null. For example, three entries with one result show "1
    // / 3", and an empty list shows "0 / 0".
    val found = entries.count { it.result != null }
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "$found / ${entries.size}",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Composable
fun SeedUnavailableContent(onUnlock: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes the icon decorative for accessibility services.
        Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(56.dp), tint = accentColor)
        Spacer(modifier = Modifier.height(16.dp))
        // Uses the same string resource that BackendError shows for the seed-unavailable messages.
        Text(
            text = stringResource(2131821266),
            color = secondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(28.dp))
        // onUnlock is passed straight through to the button. The content colour literal is the
        // same value as backgroundColor.
        Button(
            onClick = onUnlock,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = Color(0xFF0A1628)),
        ) {
            Text("Unlock")
        }
    }
}

@Composable
internal fun SweepProgressCard(progress: SweepProgress) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The bar shows only while the progress is active. Otherwise the card still renders,
            // with an empty column.
            if (progress.isActive()) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = accentColor)
            }
        }
    }
}

@Composable
fun ScanStateCard(scan: ScanState) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Shows the scan state's toString() as it is, with no extra formatting.
            Text(text = scan.toString(), color = secondaryTextColor, style = MaterialTheme.typography.bodySmall)
        }
    }
}

// Renders a backend error with an optional retry button
@Composable
fun BackendError(rawMessage: String, retry: (() -> Unit)?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(56.dp), tint = errorColor)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(2131821302),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Resources are read through the context here because the when branches call getString
        // directly.
        val resources = LocalContext.current.resources
        // Translates raw backend error text into a localized message
        val msg = when (rawMessage) {
            "Wallet seed unavailable",
            "Wallet seed unavailable: device credential not confirmed" -> resources.getString(2131821266)
            "Wallet key invalidated: device lock removed" -> resources.getString(2131821506)
            else -> when {
                // Exact matches above win first, then these substring checks run in order. A
                // message that holds both "Unable to resolve host" and "timeout" therefore maps to
                // the host message. Because the check ignores case, "timeout" also matches
                // "SocketTimeoutException", and a text such as "read timeout" maps to the timeout
                // message.
                rawMessage.contains("UnknownHostException", ignoreCase = true) ||
                    rawMessage.contains("Unable to resolve host", ignoreCase = true) -> resources.getString(2131821265)
                rawMessage.contains("SocketTimeoutException", ignoreCase = true) ||
                    rawMessage.contains("timeout", ignoreCase = true) -> resources.getString(2131821267)
                // Catches seed-unavailable texts that the exact matches above missed, such as ones
                // with a different suffix, and maps them to the same message.
                rawMessage.contains("seed unavailable", ignoreCase = true) -> resources.getString(2131821266)
                // Any text that no branch matches falls through to the general error string below.
                rawMessage.contains("Couldn't reach", ignoreCase = true) -> resources.getString(2131821264)
                else -> resources.getString(2131821263)
            }
        }
        Text(
            text = msg,
            color = secondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // A null retry hides both the spacer and the button, which leaves an error with no action.
        if (retry != null) {
            Spacer(modifier = Modifier.height(28.dp))
            Button(
                onClick = retry,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = Color(0xFF0A1628)),
            ) {
                Text("Retry")
            }
        }
    }
}

@Composable
fun SweepResultCard(result: SweepResult) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Shows the sweep result's toString() as it is.
            Text(text = result.toString(), color = secondaryTextColor, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Lists the total amount, the address count with the sweep mode, a summary, progress, warnings and
 * the sweep controls. Sweeping takes two taps: Sweep reveals Confirm, and Confirm passes the
 * trimmed address to onSweep. When onSweep is null, only the list and Rescan are shown.
 */
@Composable
internal fun ScanResultsList(
    entries: ArrayList<ScanEntry>,
    totalSats: Long,
    onRescan: () -> Unit,
    onSweep: ((String) -> Unit)?,
    warnings: List<String>,
    sweepMode: SweepMode?,
    addressCount: Int,
    sweepProgress: SweepProgress?,
) {
    // Editing the address clears this flag, so a visible Confirm always refers to the address
    // currently typed.
    var showConfirm by remember { mutableStateOf(false) }
    // Uses remember rather than rememberSaveable, so the typed address is lost when the activity
    // is recreated.
    var addressInput by remember { mutableStateOf("") }
    val trimmedAddress = addressInput.trim()
    val canSweep = onSweep != null
    // null while the field is empty, otherwise whether the address is valid
    val isAddressValid: Boolean? = remember(trimmedAddress) {
        // Keyed on the trimmed text, so adding only outer spaces does not call the native check
        // again.
        if (trimmedAddress.isEmpty()) null else NativeBridge.isValidAddress(trimmedAddress)
    }
    // Both flags are true when there is at least one entry or an active sweep. A null progress
    // counts as inactive through the "== true" test.
    val hasResults = entries.isNotEmpty() || sweepProgress?.isActive() == true
    val showSummary = entries.size > 0 || sweepProgress?.isActive() == true
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The total comes from formatAmount. For example, 150000000 sats shows as "1.5 DGB".
        item {
            Text(
                text = formatAmount(totalSats),
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        item {
            Text(
                text = "$addressCount ${sweepMode?.name.orEmpty()}",
                color = secondaryTextColor,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (showSummary) {
            item { ScanSummaryCard(entries) }
        }
        // The progress card appears whenever progress is non-null, even when it is not active.
        if (sweepProgress != null) {
            item { SweepProgressCard(sweepProgress) }
        }
        items(warnings) { warning ->
            Text(text = warning, color = warningColor, style = MaterialTheme.typography.labelSmall)
        }
        // The address field and Sweep appear only when there is something to sweep and a sweep
        // callback exists.
        if (hasResults && canSweep) {
            item {
                OutlinedTextField(
                    value = addressInput,
                    onValueChange = {
                        addressInput = it
                        showConfirm = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    isError = isAddressValid == false,
                    singleLine = true,
                )
            }
            item {
                Button(
                    onClick = { showConfirm = true },
                    enabled = isAddressValid == true,
                ) {
                    Text("Sweep")
                }
            }
            // Confirm appears after Sweep is tapped and disappears again on any address edit.
            if (showConfirm) {
                item {
                    Button(
                        onClick = {
                            showConfirm = false
                            onSweep?.invoke(trimmedAddress)
                        },
                    ) {
                        Text("Confirm")
                    }
                }
            }
        }
        // Rescan is always offered, whether or not there are results or a sweep callback.
        item {
            TextButton(onClick = onRescan) {
                Text("Rescan")
            }
        }
    }
}

/**
 * Shows a warning title and subtitle, then up to five lines. The title's colour literal is not
 * warningColor.
 */
@Composable
fun WarningSection(title: String, subtitle: String, lines: List<String>) {
    Spacer(modifier = Modifier.height(12.dp))
    Text(text = title, color = Color(0xFFFFC107), style = MaterialTheme.typography.labelLarge)
    Spacer(modifier = Modifier.height(4.dp))
    Text(text = subtitle, color = secondaryTextColor, style = MaterialTheme.typography.bodySmall)
    // At most five lines are listed; the rest are summarized as a count
    for (line in lines.take(5)) {
        Text(text = line, color = secondaryTextColor, style = MaterialTheme.typography.labelSmall)
    }
    // For example, eight lines show the first five, then a count of 3 formatted into the string
    // resource.
    if (lines.size > 5) {
        Text(
            text = stringResource(2131821254, lines.size - 5),
            color = secondaryTextColor,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * The caller owns the selected target. Both chips report taps only through onSelect, and the
 * enabled flag disables both together.
 */
@Composable
fun RecoveryTargetSelector(target: RecoveryTarget, enabled: Boolean, onSelect: (RecoveryTarget) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FilterChip(
            selected = target == RecoveryTarget.ThisWallet,
            onClick = { onSelect(RecoveryTarget.ThisWallet) },
            label = { Text("This wallet") },
            enabled = enabled,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = cardColor,
                labelColor = secondaryTextColor,
                selectedContainerColor = accentColor.copy(alpha = 0.2f),
                selectedLabelColor = accentColor,
            ),
        )
        FilterChip(
            selected = target == RecoveryTarget.AnotherPhrase,
            onClick = { onSelect(RecoveryTarget.AnotherPhrase) },
            label = { Text("Another phrase") },
            enabled = enabled,
            colors = FilterChipDefaults.filterChipColors(
                containerColor = cardColor,
                labelColor = secondaryTextColor,
                selectedContainerColor = accentColor.copy(alpha = 0.2f),
                selectedLabelColor = accentColor,
            ),
        )
    }
}

@Composable
fun BroadcastResultCard(result: BroadcastResult, lines: List<String>) {
    // Any status other than FAILED counts as success here and gets the check icon with the success
    // tint.
    val succeeded = result.status != TxStatus.FAILED
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Icon(
                imageVector = if (succeeded) Icons.Filled.CheckCircle else Icons.Filled.Warning,
                contentDescription = null,
                tint = if (succeeded) successColor else errorColor
            )
            // The caller supplies every detail line. The result itself only picks the icon.
            for (line in lines) {
                Text(text = line, color = secondaryTextColor, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
fun PhraseInput(
    phrase: String,
    onPhraseChange: (String) -> Unit,
    error: String?,
    passphrase: String,
    onPassphraseChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(2131821295), color = Color(0xFFB0BEC5), fontSize = 13.sp)
        Spacer(modifier = Modifier.height(12.dp))
        // The phrase field is marked as a password in semantics but has no visual transformation,
        // so its text is drawn in full. Autocorrect is off, and minLines makes it at least three
        // lines tall.
        OutlinedTextField(
            value = phrase,
            onValueChange = { onPhraseChange(it) },
            modifier = Modifier.fillMaxWidth().semantics { password() },
            label = { Text("Recovery phrase") },
            isError = error != null,
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false),
            minLines = 3,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                cursorColor = accentColor,
                focusedBorderColor = accentColor,
                unfocusedBorderColor = borderColor,
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The passphrase is masked with PasswordVisualTransformation and kept to one line.
        OutlinedTextField(
            value = passphrase,
            onValueChange = onPassphraseChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Passphrase (optional)") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                cursorColor = accentColor,
                focusedBorderColor = accentColor,
                unfocusedBorderColor = borderColor,
            ),
        )
        // A non-null error both turns the phrase field red and shows the text under the passphrase
        // field.
        if (error != null) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = error, color = errorColor, fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Enabled once the phrase has non-blank text. The passphrase may stay empty.
        Button(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = phrase.isNotBlank(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = accentColor,
                contentColor = Color(0xFF0A1628),
                disabledContainerColor = accentColor.copy(alpha = 0.35f),
                disabledContentColor = Color.White.copy(alpha = 0.4f),
            ),
        ) {
            Text("Scan")
        }
    }
}

/**
 * Collects the view model's busy flag and state, keeps the selected target and the phrase inputs,
 * and forwards user actions to the view model. A scan of another phrase runs only after the
 * credential prompt confirms.
 */
@Composable
fun RecoveryScreen(
    navController: SettingsNavigator,
    viewModel: WalletViewModel2 = viewModel(),
) {
    KeepScreenSecure()
    // isBusy disables the target chips but not the Scan button.
    val isBusy by viewModel.isBusy.collectAsState()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val credentialPrompt = rememberCredentialPrompt()
    credentialPrompt.Host()
    // Both prompt strings are resolved during composition because stringResource is composable and
    // cannot be called inside the coroutine launched on submit.
    val promptTitle = stringResource(2131821380)
    val promptSubtitle = stringResource(2131821376)
    // The target survives recreation through rememberSaveable, but phrase and passphrase use plain
    // remember and start empty again afterwards.
    var selectedTarget by rememberSaveable { mutableStateOf(RecoveryTarget.ThisWallet) }
    var phrase by remember { mutableStateOf("") }
    var passphrase by remember { mutableStateOf("") }
    // Runs on first composition and again on each change, so the view model also receives the
    // initial ThisWallet.
    LaunchedEffect(selectedTarget) {
        viewModel.selectTarget(selectedTarget)
    }
    val biometricHelper = remember { BiometricHelper() }
    // Calls the biometric helper again each time the collected state changes by equality, passing
    // the context and the view model.
    LaunchedEffect(state) {
        biometricHelper.handle(context, state, viewModel)
    }
    Scaffold(
        topBar = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
        },
        containerColor = backgroundColor,
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            RecoveryTargetSelector(
                target = selectedTarget,
                enabled = !isBusy,
                onSelect = { selectedTarget = it },
            )
            // The input appears only for AnotherPhrase. Its text stays in this screen's state
            // while the other target is shown, so switching back restores it.
            if (selectedTarget == RecoveryTarget.AnotherPhrase) {
                PhraseInput(
                    phrase = phrase,
                    onPhraseChange = { phrase = it },
                    error = state.errorMessage,
                    passphrase = passphrase,
                    onPassphraseChange = { passphrase = it },
                    onSubmit = {
                        scope.launch {
                            // phrase and passphrase are read from state when confirm returns true,
                            // so edits made while the prompt is open are included. A false result
                            // starts no scan.
                            if (credentialPrompt.confirm(context, promptTitle, promptSubtitle)) {
                                viewModel.scanPhrase(phrase, passphrase)
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Unlike ScanResultsList, this always shows the state card and the summary, even when entries is
 * empty.
 */
@Composable
internal fun ScanProgressList(entries: List<ScanEntry>, warnings: List<String>, scan: ScanState) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(backgroundColor),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item { ScanStateCard(scan) }
        item { ScanSummaryCard(entries) }
        items(warnings) { warning ->
            Text(text = warning, color = warningColor, style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
fun LoadingState(message: String) {
    // Centres a spinner, the caller's message and a fixed hint string from resources.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(modifier = Modifier.size(56.dp), color = accentColor, strokeWidth = 3.dp)
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = message,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(2131821279),
            color = secondaryTextColor,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** Format a satoshi value with fixed 8 decimals then trim trailing zeros and append DGB unit. */
fun formatAmount(sats: Long): String {
    // Divides as a Double. For example, 150000000 gives 1.5, which formats as "1.50000000".
    val dgb = sats / 1e8
    // Trailing zeros are removed first, then a bare separator. For example, "1.00000000" becomes
    // "1." and then "1", and 0 becomes "0". The comma case covers locales whose default format
    // uses a decimal comma.
    return "%.8f".format(dgb).trimEnd('0').trimEnd('.', ',') + " DGB"
}
