/*
 * Picks the view model owner for the onboarding destination, then shows either a full-screen
 * spinner while startup work runs or the onboarding screen. The entry routed "onboarding" owns the
 * view model when it is on the back stack, so screens beneath it share one instance; otherwise the
 * current entry owns it. A local flag, seeded from walletState, chooses between the two branches.
 */
package app.destination

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.pin.BiometricHelper
import app.functions.TransferInvoker
import app.onboarding.OnboardingScreen
import app.lock.PinViewModel as OnboardingViewModel
import app.wallet2.WalletManager

/**
 * Destination content that shares its view model with the "onboarding" back stack entry.
 */
class OnboardingComposable(
    val context: Context,
    val repository: WalletManager,
    val walletRepo: BiometricHelper,
    val navController: NavHostController,
    val walletState: MutableState<Boolean>
) : TransferInvoker {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Use the "onboarding" entry as view model owner when it is on the back stack.
        val firstNavSucceeded = remember(backStackEntry) {
            // getBackStackEntry throws when no entry has that route, so success here means the
            // route is present; the check is recomputed only when backStackEntry changes.
            runCatching {
                navController.getBackStackEntry("onboarding")
            }.isSuccess
        }
        val chosenTarget = remember(backStackEntry) {
            // This repeats the lookup only after it succeeded above, so it cannot throw here.
            if (firstNavSucceeded) navController.getBackStackEntry("onboarding") else backStackEntry
        }
        val viewModel = hiltViewModel<OnboardingViewModel>(chosenTarget)
        // Seeded once from walletState and not re-read when walletState changes later; the startup
        // effect receives this flag and is what can switch to the onboarding screen.
        val showLoading = remember { mutableStateOf(walletState.value) }
        if (showLoading.value) {
            // Keyed on Unit, so it starts once when the loading branch enters composition and is
            // cancelled if that branch leaves composition.
            LaunchedEffect(
                Unit,
                OnboardingStartupEffect(context, walletRepo, walletState, repository, showLoading, null)
            )
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            OnboardingScreen(navController, walletRepo, viewModel)
        }
    }
}
