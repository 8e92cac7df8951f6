/*
 * Callback that receives a yes/no answer and either continues unlocking or resets the screen to
 * PIN entry. On true it launches a WalletBiometricCheckJob on the captured scope with the
 * activity, navigator and three states; on false it clears the PIN flag, empties two text states,
 * sets the step back to ENTER and writes walletId into statusState.
 */
package app.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.calmetia.MainActivity;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.support.CoroutineBuilders;

public final class OnBiometricResult implements Function1 {
    public final CoroutineScope scope;
    public final String walletId;
    public final MainActivity activity;
    public final NavHostController navigator;
    public final MutableState pinState;
    public final MutableState passphraseState;
    public final MutableState stepState;
    public final MutableState statusState;
    public final MutableState errorState;
    public final MutableState attemptsState;

    public OnBiometricResult(CoroutineScope scope, String walletId, MainActivity activity,
                             NavHostController navigator, MutableState pinState,
                             MutableState passphraseState, MutableState stepState, MutableState statusState,
                             MutableState errorState, MutableState attemptsState) {
        this.scope = scope;
        this.walletId = walletId;
        this.activity = activity;
        this.navigator = navigator;
        this.pinState = pinState;
        this.passphraseState = passphraseState;
        this.stepState = stepState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.attemptsState = attemptsState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a Boolean, and unboxing
        // a null throws NullPointerException.
        boolean confirmed = ((Boolean) obj).booleanValue();
        MutableState stepState = this.stepState;
        MutableState pinState = this.pinState;
        if (confirmed) {
            // Only pinState, passphraseState and stepState reach the job; statusState, errorState
            // and attemptsState are left untouched on this path.
            WalletBiometricCheckJob walletBiometricCheckJob = new WalletBiometricCheckJob(activity, navigator, pinState, passphraseState, stepState);
            CoroutineBuilders.launch(scope, null, null, walletBiometricCheckJob, 3);
        } else {
            pinState.setValue(Boolean.FALSE);
            // statusState receives the stored walletId, not an empty string.
            statusState.setValue(walletId);
            errorState.setValue("");
            stepState.setValue(UnlockStep.ENTER);
            attemptsState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
