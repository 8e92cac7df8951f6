package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.destination.NavCallbacks
import app.destination.WalletDestination
import app.lock.CreateWalletJob
import app.lock.ErrorResult
import app.lock.GenerateMnemonicJob
import app.lock.MnemonicReady
import app.lock.PinViewModel
import app.pin.BiometricHelper
import io.calmetia.R
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The onboarding flow on [viewModel]: create (new words, shown to write down) or restore (words
 * typed in), then a 6-digit PIN; the wallet is made by [CreateWalletJob] and the wallet tab opens.
 * With words already in the view model (the pin_setup route) it starts at the PIN.
 */
@Composable
fun OnboardingScreen(navController: NavHostController, @Suppress("UNUSED_PARAMETER") biometricHelper: BiometricHelper?, viewModel: PinViewModel) {
    val step = remember { mutableStateOf(if (viewModel.items.isEmpty()) "start" else "pin") }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (step.value) {
            "start" -> {
                Text("Welcome to CalmeTia", style = MaterialTheme.typography.headlineSmall)
                Text("Create a new wallet or restore one from its recovery words.", style = MaterialTheme.typography.bodyMedium)
                Button({
                    viewModel.viewModelScope.launch { GenerateMnemonicJob(viewModel)(this) }
                    step.value = "words"
                }, Modifier.fillMaxWidth()) { Text("Create a new wallet") }
                OutlinedButton({ step.value = "restore" }, Modifier.fillMaxWidth()) { Text("Restore a wallet") }
            }
            "words" -> {
                val state by viewModel.uiState.collectAsState()
                when (val s = state) {
                    MnemonicReady -> {
                        Text("Write down these words in order", style = MaterialTheme.typography.titleMedium)
                        viewModel.items.forEachIndexed { i, word -> Text("${i + 1}. $word") }
                        Button({ step.value = "pin" }, Modifier.fillMaxWidth()) { Text("I have written them down") }
                    }
                    is ErrorResult -> Text(s.message, color = MaterialTheme.colorScheme.error)
                    else -> CircularProgressIndicator()
                }
            }
            "restore" -> {
                val phrase = remember { mutableStateOf("") }
                Text("Restore a wallet", style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(phrase.value, { phrase.value = it; error.value = null }, Modifier.fillMaxWidth(),
                    label = { Text("Recovery words") })
                Button({
                    val words = phrase.value.trim().lowercase().split(Regex("\\s+"))
                    if (NativeBridge.isValidMnemonic(words.joinToString(" "))) {
                        viewModel.items = words
                        step.value = "pin"
                    } else {
                        error.value = "These words are not a valid recovery phrase"
                    }
                }, Modifier.fillMaxWidth()) { Text("Continue") }
            }
            else -> {
                val pin = remember { mutableStateOf("") }
                val confirm = remember { mutableStateOf("") }
                Text(stringResource(R.string.create_pin_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.create_pin_subtitle), style = MaterialTheme.typography.bodyMedium)
                val pinField = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                OutlinedTextField(pin.value, { if (it.length <= 6) pin.value = it }, Modifier.fillMaxWidth(), label = { Text("PIN") },
                    visualTransformation = PasswordVisualTransformation(), keyboardOptions = pinField)
                OutlinedTextField(confirm.value, { if (it.length <= 6) confirm.value = it }, Modifier.fillMaxWidth(), label = { Text("Repeat PIN") },
                    visualTransformation = PasswordVisualTransformation(), keyboardOptions = pinField)
                Button({
                    if (pin.value.length != 6 || !pin.value.all { it.isDigit() }) {
                        error.value = "The PIN is 6 digits"
                    } else if (pin.value != confirm.value) {
                        error.value = "The PINs do not match"
                    } else {
                        busy.value = true
                        val newPin = pin.value
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            val created = CreateWalletJob(viewModel, viewModel.items.joinToString(" "))(this)
                            if (created) viewModel.pinManager.setPin(newPin)
                            withContext(Dispatchers.Main) {
                                busy.value = false
                                if (created) {
                                    navController.navigate(WalletDestination.route) { NavCallbacks(9)(this) }
                                } else {
                                    error.value = "The wallet could not be created"
                                }
                            }
                        }
                    }
                }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text("Create wallet") }
            }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
