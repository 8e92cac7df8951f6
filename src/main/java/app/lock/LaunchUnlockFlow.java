/*
 * Click action that starts wallet resolution in the background: when invoked it packs its captured
 * navigator, context, wallet manager, activity, identifiers, secrets, biometric helper, PIN
 * manager and UI states into a ResolveWalletJob and launches it on the captured scope. It returns
 * Unit at once, before the job runs, so any result can reach the screen only through the
 * MutableState objects handed to the job. Every field is final and fixed at construction, so each
 * click launches a new job with the same inputs.
 */
package app.lock;

import android.content.Context;

import kotlin.Unit;
import functions.ActionCallback;
import io.calmetia.MainActivity;
import androidx.navigation.NavHostController;
import app.pin.BiometricHelper;
import app.pin.PinManager;
import androidx.compose.runtime.MutableState;
import app.support.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import app.wallet2.WalletManager;

public final class LaunchUnlockFlow implements ActionCallback {
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final BiometricHelper biometricHelper;
    public final PinManager walletRepository;
    public final String walletId;
    /**
     * The mnemonic and passphrase are held as plain strings for the lifetime of this action and
     * passed to the job unchanged.
     */
    public final String mnemonic;
    public final NavHostController navigator;
    public final String passphrase;
    /**
     * The same MutableState objects are handed to the job, so any value it sets is the one the
     * screen observes.
     */
    public final MutableState pinState;
    public final String accountName;
    public final Context context;
    public final WalletManager preferences;
    public final MutableState errorState;
    public final MutableState pinInput;
    public final MutableState attemptsState;
    public final MutableState lockoutState;
    public final MutableState statusState;

    public LaunchUnlockFlow(CoroutineScope scope, MainActivity activity, BiometricHelper biometricHelper,
                            PinManager walletRepository, String walletId, String mnemonic, NavHostController navigator,
                            String passphrase, MutableState pinState, String accountName, Context context,
                            WalletManager preferences, MutableState errorState, MutableState pinInput,
                            MutableState attemptsState, MutableState lockoutState, MutableState statusState) {
        this.scope = scope;
        this.activity = activity;
        this.biometricHelper = biometricHelper;
        this.walletRepository = walletRepository;
        this.walletId = walletId;
        this.mnemonic = mnemonic;
        this.navigator = navigator;
        this.passphrase = passphrase;
        this.pinState = pinState;
        this.accountName = accountName;
        this.context = context;
        this.preferences = preferences;
        this.errorState = errorState;
        this.pinInput = pinInput;
        this.attemptsState = attemptsState;
        this.lockoutState = lockoutState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        PinManager walletRepository = this.walletRepository;
        WalletManager walletManager = this.preferences;
        MutableState statusState = this.statusState;
        MainActivity mainActivity = this.activity;
        BiometricHelper biometricHelper = this.biometricHelper;
        String walletId = this.walletId;
        String mnemonic = this.mnemonic;
        NavHostController settingsNavigator = this.navigator;
        String passphrase = this.passphrase;
        MutableState pinState = this.pinState;
        String accountName = this.accountName;
        Context context = this.context;
        MutableState errorState = this.errorState;
        MutableState pinInput = this.pinInput;
        MutableState attemptsState = this.attemptsState;
        MutableState lockoutState = this.lockoutState;
        // Argument order differs from the field order: navigator and context come first and
        // statusState last, so a change to ResolveWalletJob's constructor must be mirrored here.
        ResolveWalletJob resolveWalletJob = new ResolveWalletJob(settingsNavigator, context, walletManager, mainActivity, walletId, mnemonic, passphrase, accountName, biometricHelper, walletRepository, pinState, errorState, pinInput, attemptsState, lockoutState, statusState);
        // The returned job is not kept, so this action can neither cancel nor await it.
        CoroutineBuilders.launch(this.scope, null, null, resolveWalletJob, 3);
        return Unit.INSTANCE;
    }
}
