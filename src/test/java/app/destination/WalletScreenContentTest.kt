/*
 * Renders the wallet screen's recovery body in a hosted Compose rule under Robolectric. The
 * RecoveryViewModel comes from ServiceFactory and the app's generated component. One test swaps
 * the shown error outcome to see whether Retry stays offered. The other clicks Unlock while a
 * device credential is awaited and checks that the view model's state moves to a new request
 * number.
 */
package app.destination

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.pin.BiometricHelper
import app.recovery.ErrorOutcome
import app.recovery.NeedsDeviceCredential
import app.recovery.RecoveryTarget
import app.recovery.RecoveryUiState
import app.recovery.RecoveryViewModel
import app.startup.AppComponent2
import app.startup.ServiceFactory
import io.calmetia.CalmeTiaApp
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sync.ChainReady
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
class WalletScreenContentTest {
    @get:Rule
    val hosted = HostedComposeRule()

    // The recovery body (kind 1) offers Retry after a failure on this wallet, unless the wallet key is gone.
    @Test
    fun failureOffersRetryUnlessTheKeyWasInvalidated() {
        val app = ApplicationProvider.getApplicationContext<CalmeTiaApp>()
        // ServiceFactory's kind 7 result is cast to RecoveryViewModel, the same call the other
        // test makes.
        val vm = ServiceFactory(app.generatedComponent() as AppComponent2, 7, 1).get() as RecoveryViewModel
        // The body reads this mutable state, so assigning it below recomposes the shown body
        // without building it again.
        val state = mutableStateOf<RecoveryUiState>(ErrorOutcome("Couldn't reach the lookup service"))
        val body = WalletScreenContent(
            mutableStateOf(RecoveryTarget.ThisWallet), vm, state, mutableStateOf(""), mutableStateOf(""),
            MainScope(), BiometricHelper(), app, "title", "subtitle", mutableStateOf(ChainReady),
        )
        hosted.compose.setContent { body(PaddingValues()) }
        hosted.compose.onNodeWithText("Retry").assertExists()
        // Only the message text differs from the first outcome, and this message is the one that
        // hides Retry.
        state.value = ErrorOutcome("Wallet key invalidated: device lock removed")
        hosted.compose.onNodeWithText("Retry").assertDoesNotExist()
    }

    // Waiting for the device credential, the tree's Unlock (ToggleAction kind 0) asks for it again: a new request.
    @Test
    fun unlockAsksForTheCredentialAgain() {
        val app = ApplicationProvider.getApplicationContext<CalmeTiaApp>()
        val vm = ServiceFactory(app.generatedComponent() as AppComponent2, 7, 1).get() as RecoveryViewModel
        // The view model's own state and the state handed to the body both start at request 0. So
        // a change to 1 can only come from the click.
        vm.uiState.value = NeedsDeviceCredential(0)
        val body = WalletScreenContent(
            mutableStateOf(RecoveryTarget.ThisWallet), vm, mutableStateOf<RecoveryUiState>(NeedsDeviceCredential(0)),
            mutableStateOf(""), mutableStateOf(""), MainScope(), BiometricHelper(), app, "title", "subtitle",
            mutableStateOf(ChainReady),
        )
        hosted.compose.setContent { body(PaddingValues()) }
        hosted.compose.onNodeWithText("Unlock").performClick()
        assertEquals(NeedsDeviceCredential(1), vm.uiState.value)
    }
}
