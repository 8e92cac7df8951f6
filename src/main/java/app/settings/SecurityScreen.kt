/*
 * Builds the security settings screen and the recovery-words screen. SecurityScreen holds the
 * change-PIN flow as screen states. A request from the options moves the step state from None to
 * ChangePinNew. Six digits move it to ChangePinConfirm, where each digit goes to the
 * NavGraphLambda handler, which shares the same pin, error, firstPin, step and result states. The
 * Keys and Reset categories write an action code that an effect turns into the reset dialog, or
 * into an authorisation followed by viewSeedCoroutine. RecoveryWordsScreen reads the mnemonic once
 * and lists it.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.calmetia.ui.PinScreen
import app.calmetia.ui.SpendAuthGate
import app.calmetia.ui.SpendAuthViewModel
import app.destination.NavGraphLambda
import app.lock.BiometricAvailabilityCoroutine
import app.lock.RefreshWalletJob
import app.pin.BiometricHelper
import app.pin.PinManager
import app.ui.wallet.SecureScreenEffect
import app.ui.wallet.ThemeAndKeysLambda
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import io.calmetia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "settings_security" route: the security options of [SettingsContent] (change the PIN: new PIN,
 * then repeated through [NavGraphLambda]'s change-PIN keypad; biometric status; auto-lock time; the
 * wipe after too many wrong PINs), the recovery words (behind the biometric
 * check where one is enrolled, else the PIN dialog of [SpendAuthGate]) and the wallet's reset, these two the tree's
 * "Keys" and "Reset" categories.
 */
@Composable
fun SecurityScreen(
    navController: NavHostController,
    pinManager: PinManager,
    biometricHelper: BiometricHelper,
    walletManager: WalletManager,
    viewModel: SettingsViewModel,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val step = remember { mutableStateOf(PinStep.None) }
    val pin = remember { mutableStateOf("") }
    val firstPin = remember { mutableStateOf("") }
    val error: MutableState<String?> = remember { mutableStateOf(null) }
    val result: MutableState<String?> = remember { mutableStateOf(null) }
    val seedStep: MutableState<PinStep?> = remember { mutableStateOf(null) }
    // Read once from the stored preferences, with false when the key is absent; the options write
    // through this state.
    val wipeAfterN = remember { mutableStateOf(pinManager.prefs.preferences.getBoolean("pin_wipe_after_n", false)) }
    val resetOpen = remember { mutableStateOf(false) }
    val pinDialogOpen = remember { mutableStateOf(false) }
    val biometricStatus: MutableState<Boolean> = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(biometricHelper, BiometricAvailabilityCoroutine(context as? MainActivity, biometricHelper, biometricStatus, null)
        as suspend CoroutineScope.() -> Unit)
    // The timeout is kept in milliseconds and shown in seconds: 300000 becomes 300.
    val autoLockSeconds = remember { mutableStateOf((viewModel.lockTimeout.value as Long) / 1000) }
    // Keeps the seconds in step with later timeout emissions, such as a pick from the options.
    LaunchedEffect(viewModel) { viewModel.lockTimeout.collect { autoLockSeconds.value = (it as Long) / 1000 } }
    // The options raise pinDialogOpen as a one-shot request. Setting it back to false lets the
    // next request change the key again; the effect also clears the last message and opens the
    // dialog at the new-PIN step.
    LaunchedEffect(pinDialogOpen.value) {
        if (pinDialogOpen.value) {
            pinDialogOpen.value = false
            result.value = null
            step.value = PinStep.ChangePinNew
        }
    }
    // Option values are in seconds, 0 meaning off; the others are labelled in minutes, so 900
    // shows as 15.
    val autoLockOptions = listOf(0L to stringResource(R.string.settings_auto_close_off)) +
        listOf(60L, 300L, 900L, 1800L).map { it to stringResource(R.string.settings_auto_close_minutes, it / 60) }
    val changed = stringResource(R.string.security_pin_changed)
    val mismatch = stringResource(R.string.security_pin_mismatch)
    // Builds the confirm-step handler with the resolved changed and mismatch messages and every
    // PIN state, so it can finish or restart the flow.
    val confirmDigit = remember(viewModel) { NavGraphLambda(viewModel, changed, mismatch, pin, error, firstPin, step, result) }
    val reason = stringResource(R.string.settings_show_key)
    // One gate for the screen; its Content must be composed for authorize to have a PIN prompt to
    // show.
    val pinCheck = remember { SpendAuthGate(SpendAuthViewModel(pinManager, biometricHelper, walletManager)) }
    pinCheck.Content()
    // The tree's "Keys" and "Reset" categories (ThemeAndKeysLambda 9 and 10) store their item's code (ClickHandler 26
    // show key, 25 reset wallet) in [securityAction]; the screen runs that action.
    val securityAction = remember { mutableStateOf<Any?>(null) }
    // Keyed on the code, so each new code runs once. Code 25 opens the reset dialog, 26 shows the
    // key, and any other value only resets.
    LaunchedEffect(securityAction.value) {
        when (securityAction.value) {
            25 -> resetOpen.value = true
            26 -> {
                val activity = context as? MainActivity
                // When biometrics are available, the short-circuit skips the PIN gate and the
                // biometric flag goes to viewSeedCoroutine; otherwise authorize must return true
                // first.
                val biometric = activity != null && biometricHelper.isAvailable(activity)
                if (biometric || pinCheck.authorize(activity, reason, reason)) {
                    viewSeedCoroutine(activity, biometric, biometricHelper, reason, navController, reason, seedStep, result)
                }
            }
        }
        // Resetting to null means tapping the same row again changes the key and reruns the
        // action.
        securityAction.value = null
    }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.settings_security), style = MaterialTheme.typography.headlineSmall)
                SettingsContent(biometricStatus.value, autoLockOptions, wipeAfterN,
                    viewModel, pinDialogOpen, autoLockSeconds)
                result.value?.let { Text(it) }
            }
        }
        // Kinds 9 and 10 are the Keys and Reset categories; both write their codes into
        // securityAction.
        item { ThemeAndKeysLambda(securityAction, 9).invoke(this, currentComposer, 0) }
        item { ThemeAndKeysLambda(securityAction, 10).invoke(this, currentComposer, 0) }
    }
    // The dialog shows for either PIN step; dismissing and Cancel both go through
    // ResetDialogAction kind 0.
    if (step.value != PinStep.None) {
        AlertDialog(
            onDismissRequest = ResetDialogAction(step, pin, firstPin, error, 0),
            confirmButton = {},
            dismissButton = { TextButton(ResetDialogAction(step, pin, firstPin, error, 0)) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(if (step.value == PinStep.ChangePinNew) R.string.create_pin_title else R.string.security_repeat_pin)) },
            text = {
                PinScreen(stringResource(R.string.create_pin_subtitle), error.value, pin.value, { d ->
                    if (step.value == PinStep.ChangePinConfirm) {
                        // On the repeat step, every digit goes to the shared handler, which holds
                        // firstPin from the first step.
                        confirmDigit(d)
                    } else if (pin.value.length < 6) {
                        // Digits beyond six are dropped, and each accepted digit clears any shown
                        // error.
                        pin.value += d
                        error.value = null
                        // At the sixth digit the PIN moves aside: typing 1 to 6 stores "123456" in
                        // firstPin, empties the field and switches the title to the repeat prompt.
                        if (pin.value.length == 6) {
                            firstPin.value = pin.value
                            pin.value = ""
                            step.value = PinStep.ChangePinConfirm
                        }
                    }
                }, { pin.value = pin.value.dropLast(1) })
            },
        )
    }
    if (resetOpen.value) {
        AlertDialog(
            onDismissRequest = { resetOpen.value = false },
            title = { Text(stringResource(R.string.settings_reset_wallet)) },
            text = { Text(stringResource(R.string.settings_reset_wallet_desc)) },
            dismissButton = { TextButton({ resetOpen.value = false }) { Text(stringResource(android.R.string.cancel)) } },
            confirmButton = {
                TextButton({
                    // The dialog closes before the job starts, so it cannot be confirmed twice
                    // while the wallet is wiped.
                    resetOpen.value = false
                    // The launch is in the screen's scope; navigation is switched to the main
                    // dispatcher, and popUpTo(0) clears the back stack so back cannot return to
                    // settings.
                    scope.launch {
                        RefreshWalletJob(walletManager, pinManager)(this)
                        // Settings routes stay while wiped, so the reset opens onboarding itself.
                        withContext(Dispatchers.Main) { navController.navigate("onboarding") { popUpTo(0) } }
                    }
                }) { Text(stringResource(R.string.settings_reset_wallet)) }
            },
        )
    }
}

/** The "settings_view_seed" route: the recovery words, numbered, on a window kept out of screenshots. */
@Composable
fun RecoveryWordsScreen(walletManager: WalletManager) {
    val view = LocalView.current
    // Keyed on the view, so the effect's cleanup runs when this screen leaves the composition.
    DisposableEffect(view, SecureScreenEffect(view, 1))
    // Read once per composition and split on single spaces; a null mnemonic gives an empty list
    // and only the title shows.
    val words = remember { walletManager.mnemonic()?.let { String(it).split(" ") } ?: emptyList() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(R.string.settings_bip39_info_title), style = MaterialTheme.typography.headlineSmall)
        // Words are numbered from 1, so the twelfth word shows as "12. word".
        words.forEachIndexed { i, word -> Text("${i + 1}. $word") }
    }
}
