package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.calmetia.ui.PinScreen
import app.destination.NavGraphLambda
import app.destination.SettingsDestination
import app.lock.RefreshWalletJob
import app.pin.BiometricHelper
import app.pin.PinManager
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import io.calmetia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The "settings_security" route: change the PIN (new PIN, then repeated through [NavGraphLambda]'s
 * change-PIN keypad), the wipe after too many wrong PINs, the recovery words (behind the biometric
 * check where one is enrolled) and the wallet's reset.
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
    val wipeAfterN = remember { mutableStateOf(pinManager.prefs.preferences.getBoolean("pin_wipe_after_n", false)) }
    val resetOpen = remember { mutableStateOf(false) }
    val changed = stringResource(R.string.security_pin_changed)
    val mismatch = stringResource(R.string.security_pin_mismatch)
    val confirmDigit = remember(viewModel) { NavGraphLambda(viewModel, changed, mismatch, pin, error, firstPin, step, result) }
    val reason = stringResource(R.string.settings_show_key)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.settings_security), style = MaterialTheme.typography.headlineSmall)
        TextButton({ result.value = null; step.value = PinStep.ChangePinNew }) { Text(stringResource(R.string.security_change_pin)) }
        result.value?.let { Text(it) }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.security_wipe_after_n), Modifier.weight(1f))
            Switch(wipeAfterN.value, { wipeAfterN.value = it; viewModel.setPinWipeAfterN(it) })
        }
        TextButton({
            scope.launch {
                val activity = context as? MainActivity
                viewSeedCoroutine(activity, activity != null && biometricHelper.isAvailable(activity), biometricHelper, reason,
                    navController, reason, seedStep, result)
            }
        }) { Text(reason) }
        TextButton({ resetOpen.value = true }) { Text(stringResource(R.string.settings_reset_wallet)) }
    }
    if (step.value != PinStep.None) {
        AlertDialog(
            onDismissRequest = { SettingsDestination.resetImportState(step, pin, firstPin, error) },
            confirmButton = {},
            dismissButton = { TextButton({ SettingsDestination.resetImportState(step, pin, firstPin, error) }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(stringResource(if (step.value == PinStep.ChangePinNew) R.string.create_pin_title else R.string.security_repeat_pin)) },
            text = {
                PinScreen(stringResource(R.string.create_pin_subtitle), error.value, pin.value, { d ->
                    if (step.value == PinStep.ChangePinConfirm) {
                        confirmDigit(d)
                    } else if (pin.value.length < 6) {
                        pin.value += d
                        error.value = null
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
                    resetOpen.value = false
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

/** The "settings_view_seed" route: the recovery words, numbered. */
@Composable
fun RecoveryWordsScreen(walletManager: WalletManager) {
    val words = remember { walletManager.mnemonic()?.let { String(it).split(" ") } ?: emptyList() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(R.string.settings_bip39_info_title), style = MaterialTheme.typography.headlineSmall)
        words.forEachIndexed { i, word -> Text("${i + 1}. $word") }
    }
}
