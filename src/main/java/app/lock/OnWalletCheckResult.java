/*
 * Callback that decides what happens after a wallet check answers yes or no. On yes it builds an
 * OnBiometricResult as the next step and either launches a WipeAndNotifyJob on the view model's
 * scope, when the wallet manager reports nothing loaded, or calls that callback directly with the
 * native bridge's loaded flag. On no it resets the screen: the PIN flag goes false, walletId goes
 * into errorState, two states are emptied and the step returns to ENTER.
 */
package app.lock;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import app.wallet.collections.CollectionUtils;
import kotlin.jvm.functions.Function1;
import io.calmetia.MainActivity;
import io.calmetia.core.bridge.NativeBridge;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.support.CoroutineBuilders;
import app.wallet2.WalletManager;

public final class OnWalletCheckResult implements Function1 {
    public final WalletManager walletManager;
    public final PinViewModel state;
    public final String walletId;
    public final CoroutineScope scope;
    public final String accountName;
    public final MainActivity activity;
    public final NavHostController navigator;
    public final MutableState pinState;
    public final MutableState passphraseState;
    public final MutableState stepState;
    public final MutableState errorState;
    public final MutableState statusState;
    public final MutableState attemptsState;

    public OnWalletCheckResult(WalletManager walletManager, PinViewModel state, String walletId,
                               CoroutineScope scope, String accountName, MainActivity activity, NavHostController navigator,
                               MutableState pinState, MutableState passphraseState, MutableState stepState,
                               MutableState errorState, MutableState statusState, MutableState attemptsState) {
        this.walletManager = walletManager;
        this.state = state;
        this.walletId = walletId;
        this.scope = scope;
        this.accountName = accountName;
        this.activity = activity;
        this.navigator = navigator;
        this.pinState = pinState;
        this.passphraseState = passphraseState;
        this.stepState = stepState;
        this.errorState = errorState;
        this.statusState = statusState;
        this.attemptsState = attemptsState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean confirmed = ((Boolean) obj).booleanValue();
        MutableState stepState = this.stepState;
        MutableState errorState = this.errorState;
        MutableState statusState = this.statusState;
        MutableState pinState = this.pinState;
        MutableState attemptsState = this.attemptsState;
        if (confirmed) {
            CoroutineScope uiScope = scope;
            NavHostController settingsNavigator = navigator;
            MutableState passphraseState = this.passphraseState;
            String name = accountName;
            MainActivity mainActivity = activity;
            // The next-step callback is built before the branch so both paths below use it, one by
            // calling it and the other by handing it to the job.
            OnBiometricResult onBiometricResult = new OnBiometricResult(uiScope, name, mainActivity, settingsNavigator, pinState, passphraseState, stepState, errorState, statusState, attemptsState);
            WalletManager walletManager = this.walletManager;
            if (!walletManager.isLoaded()) {
                PinViewModel pinViewModel = state;
                // getClass() throws NullPointerException here if the view model is null.
                pinViewModel.getClass();
                // The view model's items joined with single spaces, for example items a, b and c
                // give "a b c".
                String words = CollectionUtils.joinToString(pinViewModel.items, " ", null, null, 0, null, 62);
                WipeAndNotifyJob wipeAndNotifyJob = new WipeAndNotifyJob(pinViewModel, (kotlin.jvm.functions.Function1) onBiometricResult, words);
                // Launched on the view model's scope rather than the captured UI scope, so the job
                // is bound to the view model's lifetime.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(pinViewModel), null, null, wipeAndNotifyJob, 3);
            } else {
                // With a wallet already loaded, the next step receives whatever
                // NativeBridge.isWalletLoaded reports, so a false there takes that callback's
                // reset path.
                onBiometricResult.invoke(Boolean.valueOf(NativeBridge.INSTANCE.isWalletLoaded()));
            }
        } else {
            // Reset path: errorState gets walletId while statusState is emptied.
            pinState.setValue(Boolean.FALSE);
            errorState.setValue(walletId);
            statusState.setValue("");
            stepState.setValue(UnlockStep.ENTER);
            attemptsState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
