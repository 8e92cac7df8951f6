/*
 * Builds the activity's root UI. Case 0 applies the theme and renders case 1. Case 1 starts the
 * startup checks and the update check, then lays the battery prompt, pending-request dialog,
 * reminder, notice and update card over the main screen. Each dialog is driven by a remembered
 * state that a LaunchedEffect sets from the activity's flows. The reminder and notice each have a
 * remembered checked flag that is never reset, so neither is raised twice while this content stays
 * composed.
 */
package app.startup

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.dialogs.RequestDialog
import app.calmetia.ui.mainScreen
import app.support.AppColors
import app.wallet2.PendingRequest
import apps.AppUpdateCard
import io.calmetia.MainActivity

internal class MainContent(
    private val activity: MainActivity,
    private val caseId: Int,
) {
    /**
     * Case 0 wraps case 1 in the app theme. Case 1 hosts the startup
     * dialogs and then the main screen.
     */
    @Composable
    fun Content() {
        when (caseId) {
            // Any caseId other than 0 takes the else branch, so the nested instance built with 1
            // renders the content inside the theme.
            0 -> AppColors.Theme(false) { MainContent(activity, 1).Content() }
            else -> {
                val showPrompt = remember { mutableStateOf(false) }
                // Keyed on activity, so the same callback instance survives recompositions. It
                // hides the prompt before reporting the choice, and tapping outside the dialog
                // reports false through it.
                val onPromptResult: (Boolean) -> Unit = remember(activity) {
                    { accepted: Boolean ->
                        showPrompt.value = false
                        activity.onPromptResult(accepted)
                    }
                }
                // Both Unit-keyed effects start once when this branch enters composition and are
                // not relaunched on recomposition.
                LaunchedEffect(Unit) { activity.runStartupChecks() }
                // The update check asks the releases API once at the start (after Tor has started, when it is on).
                LaunchedEffect(Unit) { activity.CheckAppUpdateCoroutine(activity.appUpdate) }
                // The battery prompt: raised once an unlocked wallet's app is not exempt from battery
                // optimisation and the prompt was never dismissed.
                val batteryChecked = remember { mutableStateOf<Any?>(false) }
                val lockState = activity.walletManager.state.collectAsState()
                // Relaunches each time the collected lock state changes, cancelling any run still
                // in progress. The lock value is wrapped in a fresh state for each run, while
                // batteryChecked and showPrompt are the same remembered objects in every run.
                LaunchedEffect(lockState.value) {
                    @Suppress("UNCHECKED_CAST")
                    BatteryPromptLambda(activity, mutableStateOf<Any?>(lockState.value), batteryChecked, showPrompt as androidx.compose.runtime.MutableState<Any?>, null).invokeSuspend(Unit)
                }
                if (showPrompt.value) {
                    // The same state object viewed as MutableState<Any?>, passed to each button's
                    // content; the cast changes only the static type.
                    @Suppress("UNCHECKED_CAST")
                    val promptState = showPrompt as androidx.compose.runtime.MutableState<Any?>
                    // The tree's buttons: Confirm stores the dismissal, Open link opens the help page, Back the settings.
                    AlertDialog(
                        onDismissRequest = { onPromptResult(false) },
                        confirmButton = {
                            WalletActionContent(activity, promptState, 0).invoke(currentComposer, 0)
                        },
                        dismissButton = {
                            Row {
                                // Variants 2 and 1 share the dismiss slot in one Row, in that
                                // order, while variant 0 fills the confirm slot.
                                WalletActionContent(activity, promptState, 2).invoke(currentComposer, 0)
                                WalletActionContent(activity, promptState, 1).invoke(currentComposer, 0)
                            }
                        },
                        title = { Text("Confirm") },
                        text = { Text("Do you want to continue?") },
                    )
                }

                val pendingRequest = remember { mutableStateOf<PendingRequest?>(null) }
                // Collects for as long as this branch is composed. Each emission overwrites the
                // held request, so a new request replaces one whose dialog is still open.
                LaunchedEffect(Unit) {
                    activity.pendingRequests.collect { pendingRequest.value = it }
                }
                if (pendingRequest.value != null) {
                    // The close callback clears the state, which removes the dialog on the next
                    // recomposition until another request is emitted.
                    RequestDialog(pendingRequest.value!!, { pendingRequest.value = null })
                }

                // showReminder controls visibility, while reminderChecked only records that the
                // reminder was already raised.
                val showReminder = remember { mutableStateOf(false) }
                val reminderChecked = remember { mutableStateOf(false) }
                // Collects the same flow as lockState, so both hold the same wallet state.
                val walletState = activity.walletManager.state.collectAsState()
                LaunchedEffect(walletState.value) {
                    // reminderChecked is set before the dialog is shown, so later state changes or
                    // a dismissal never raise the reminder again.
                    if (!reminderChecked.value && activity.shouldShowReminder(walletState.value)) {
                        reminderChecked.value = true
                        showReminder.value = true
                    }
                }
                // Both buttons hide the dialog before calling the activity. Tapping outside hides
                // it without calling either callback.
                if (showReminder.value) {
                    AlertDialog(
                        onDismissRequest = { showReminder.value = false },
                        confirmButton = {
                            TextButton(onClick = {
                                showReminder.value = false
                                activity.onReminderAccepted()
                            }) { Text("OK") }
                        },
                        dismissButton = {
                            TextButton(onClick = {
                                showReminder.value = false
                                activity.onReminderDismissed()
                            }) { Text("Later") }
                        },
                        title = { Text("Reminder") },
                        text = { Text("Please review your wallet.") },
                    )
                }

                val noticeChecked = remember { mutableStateOf(false) }
                val showNotice = remember { mutableStateOf(false) }
                LaunchedEffect(walletState.value) {
                    // Same one-shot pattern as the reminder, triggered by needsNotice instead of
                    // shouldShowReminder.
                    if (!noticeChecked.value && walletState.value.needsNotice) {
                        noticeChecked.value = true
                        showNotice.value = true
                    }
                }
                // The notice waits until the reminder dialog is closed.
                if (showNotice.value && !showReminder.value) {
                    // Close and an outside tap only hide the notice. Only OK reports to the
                    // activity.
                    AlertDialog(
                        onDismissRequest = { showNotice.value = false },
                        confirmButton = {
                            TextButton(onClick = {
                                showNotice.value = false
                                activity.onNoticeAccepted()
                            }) { Text("OK") }
                        },
                        dismissButton = {
                            TextButton(onClick = { showNotice.value = false }) { Text("Close") }
                        },
                        title = { Text("Notice") },
                        text = { Text("Please review this notice.") },
                    )
                }

                // The release the start's update check found: its card shows over the main screen until it is closed.
                val update = activity.appUpdate.value
                if (update != null) {
                    // Remembered per activity, so the dialog and the card get the same lambda
                    // across recompositions; clearing appUpdate is what removes the card.
                    val closeUpdate: () -> Unit = remember(activity) { { activity.appUpdate.value = null } }
                    Dialog(onDismissRequest = closeUpdate) { AppUpdateCard(update, closeUpdate) }
                }

                // Composed on every pass, whichever dialogs are showing; the dialogs open in their
                // own windows above it.
                mainScreen(
                    walletManager =
                        activity.walletManager,
                    pinManager =
                        activity.pinManager,
                    biometricAuth =
                        activity.biometricAuth,
                    keyStoreManager =
                        activity.keyStoreManager,
                    selnoBexClient =
                        activity.selnoBexClient,
                )
            }
        }
    }
}
