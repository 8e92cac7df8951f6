package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calmetia.ui.PinScreen
import app.lock.ErrorResult
import app.lock.MnemonicReady
import app.lock.PendingSeedLoader
import app.lock.PinKeypadHandler
import app.lock.PinViewModel
import app.lock.QuizQuestion
import app.lock.SettingsNavigation
import app.lock.UnlockStep
import app.lock.WalletStepLambdas
import app.pin.BiometricHelper
import app.ui.setup.WalletSetupState
import app.ui.wallet.PasteAndOpenAction
import io.calmetia.MainActivity
import io.calmetia.R
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

// The onboarding routes' screens: welcome ("onboarding"), the new words ("seed_display/{wordCount}"),
// the words quiz ("seed_verify"), the optional passphrase ("seed_passphrase") and the PIN ("pin_setup").
// They share the "onboarding" entry's PinViewModel and WalletSetupState.

/** The "onboarding" entry, owner of the state the onboarding routes share; [current] when it is not on the stack. */
@Composable
private fun onboardingOwner(navController: NavHostController, current: NavBackStackEntry?): ViewModelStoreOwner =
    remember(current) { runCatching { navController.getBackStackEntry("onboarding") }.getOrNull() ?: current!! }

@Composable
private fun OnboardingColumn(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

/** The welcome screen: create a wallet of 12 or 24 words, or restore one from its words. */
@Composable
fun WelcomeScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val viewModel = hiltViewModel<PinViewModel>(entry)
    val setup = viewModel<WalletSetupState>(entry)
    val page = remember { mutableIntStateOf(setup.selectedSeedIndex) }
    val restoring = remember { mutableStateOf(false) }
    val phrase = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    OnboardingColumn {
        Text("Welcome to CalmeTia", style = MaterialTheme.typography.headlineSmall)
        if (!restoring.value) {
            Text("Create a new wallet or restore one from its recovery words.", style = MaterialTheme.typography.bodyMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (count in listOf(12, 24)) {
                    FilterChip(page.intValue == count, { page.intValue = count }, { Text("$count words") })
                }
            }
            val create = remember { PasteAndOpenAction(subject = setup, target = navController, action = page, kind = 3) }
            Button({
                viewModel.items = emptyList()
                create()
            }, Modifier.fillMaxWidth()) { Text("Create a new wallet") }
            OutlinedButton({ restoring.value = true }, Modifier.fillMaxWidth()) { Text("Restore a wallet") }
        } else {
            OutlinedTextField(phrase.value, { phrase.value = it; error.value = null }, Modifier.fillMaxWidth(),
                label = { Text("Recovery words") })
            Button({
                val words = phrase.value.trim().lowercase().split(Regex("\\s+"))
                if (NativeBridge.isValidMnemonic(words.joinToString(" "))) {
                    viewModel.items = words
                    navController.navigate("seed_passphrase")
                } else {
                    error.value = "These words are not a valid recovery phrase"
                }
            }, Modifier.fillMaxWidth()) { Text("Continue") }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** The new words to write down, made once for the chosen [wordCount]. */
@Composable
fun SeedDisplayScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val viewModel = hiltViewModel<PinViewModel>(onboardingOwner(navController, entry))
    val wordCount = entry.arguments?.getString("wordCount")?.toIntOrNull() ?: 12
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, PendingSeedLoader(viewModel, wordCount, null) as suspend CoroutineScope.() -> Unit)
    val state by viewModel.uiState.collectAsState()
    OnboardingColumn {
        when (val s = state) {
            is ErrorResult -> Text(s.message, color = MaterialTheme.colorScheme.error)
            MnemonicReady -> {
                Text("Write down these words in order", style = MaterialTheme.typography.titleMedium)
                viewModel.items.forEachIndexed { i, word -> Text("${i + 1}. $word") }
                Button({ SettingsNavigation(navController, 0).invoke() }, Modifier.fillMaxWidth()) { Text("I have written them down") }
            }
            else -> CircularProgressIndicator()
        }
    }
}

/** The words quiz: three words asked by position, each among four of the wallet's words. */
@Composable
fun SeedVerifyScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val viewModel = hiltViewModel<PinViewModel>(onboardingOwner(navController, entry))
    val questions = remember {
        val words = viewModel.items
        words.indices.shuffled().take(3).map { i ->
            val others = words.filterIndexed { j, w -> j != i && w != words[i] }.distinct().shuffled().take(3)
            QuizQuestion(i + 1, words[i], (others + words[i]).shuffled())
        }
    }
    val index = remember { mutableIntStateOf(0) }
    val error = remember { mutableStateOf<String?>(null) }
    OnboardingColumn {
        Text("Check your recovery words", style = MaterialTheme.typography.titleMedium)
        val question = questions.getOrNull(index.intValue)
        if (question != null) {
            Text("Word #${question.position}")
            for (option in question.options) {
                OutlinedButton({
                    if (option == question.correctWord) {
                        error.value = null
                        index.intValue++
                        if (index.intValue == questions.size) SettingsNavigation(navController, 2).invoke()
                    } else {
                        error.value = "That is not word #${question.position}"
                    }
                }, Modifier.fillMaxWidth()) { Text(option) }
            }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** The optional BIP39 passphrase, stored NFKD-normalised before the PIN. */
@Composable
fun SeedPassphraseScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val setup = viewModel<WalletSetupState>(onboardingOwner(navController, entry))
    val passphrase = remember { mutableStateOf<String?>("") }
    OnboardingColumn {
        Text("Passphrase (optional)", style = MaterialTheme.typography.titleMedium)
        Text("A passphrase makes a different wallet from the same words. Without it the words alone restore the wallet.",
            style = MaterialTheme.typography.bodyMedium)
        OutlinedTextField(passphrase.value ?: "", { passphrase.value = it }, Modifier.fillMaxWidth(),
            label = { Text("Passphrase") }, visualTransformation = PasswordVisualTransformation())
        Button(remember { PasteAndOpenAction(setup, navController, passphrase, 4) }, Modifier.fillMaxWidth()) { Text("Continue") }
    }
}

/**
 * The PIN: 6 digits on the keypad under the PIN step's header, entered twice; [PinKeypadHandler] stores it, makes the
 * wallet from the view model's words and the passphrase, starts the sync and opens the wallet.
 */
@Composable
fun OnboardingScreen(navController: NavHostController, @Suppress("UNUSED_PARAMETER") biometricHelper: BiometricHelper?, viewModel: PinViewModel) {
    val setup = viewModel<WalletSetupState>(onboardingOwner(navController, navController.currentBackStackEntry))
    val activity = LocalContext.current as MainActivity
    // The scope the handler's last steps run in after the keypad's screen has gone: the main thread's, as a context scope.
    val scope = remember { MainScope() }
    val pinEntry = remember { mutableStateOf("") }
    val confirmEntry = remember { mutableStateOf("") }
    val step = remember { mutableStateOf(UnlockStep.ENTER) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    // The biometric setting the handler's last step reads before a prompt: the tree keeps none (unlock prompts
    // whenever a biometric is enrolled), so a new wallet opens without one.
    val biometricEnabled = remember { mutableStateOf(false) }
    val mismatch = stringResource(R.string.security_pin_mismatch)
    val failed = "The wallet could not be created"
    val handler = remember {
        PinKeypadHandler(viewModel, mismatch, pinEntry, error, step, confirmEntry, busy, viewModel.walletManager, failed, scope,
            failed, activity, navController, biometricEnabled)
    }
    OnboardingColumn {
        // Any step but ENTER is the creation header.
        WalletStepLambdas(0).content(null, UnlockStep.CONFIRM, null, null)
        if (busy.value) {
            CircularProgressIndicator()
        } else {
            val label = if (step.value == UnlockStep.ENTER) "" else "Enter the PIN again"
            PinScreen(label, error.value, pinEntry.value, { digit ->
                // The words' passphrase, which CreateWalletJob reads from the view model and zeroes after.
                if (viewModel.pinHash == null) viewModel.pinHash = setup.passphraseBytes?.copyOf()
                handler(digit)
            }, { pinEntry.value = pinEntry.value.dropLast(1) })
        }
    }
}
