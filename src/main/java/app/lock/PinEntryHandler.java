/*
 * Keypad action for one digit of a six-digit PIN: it appends its digit while the entry is shorter
 * than six characters and, on reaching six, either starts a restore when a wipe is pending or
 * verifies the PIN and branches on the result type. A correct PIN launches a LoadWalletJob; a
 * wrong PIN shows the tries left or starts a lockout; a rejected PIN shows the locked message; a
 * locked-out result sets the lockout times; a missing wallet launches an ImportWalletJob. Every
 * outcome except success clears the entry, and all results reach the screen through the shared
 * MutableState objects.
 */
package app.lock;

import android.content.Context;

import kotlin.Unit;
import functions.ActionCallback;
import io.calmetia.MainActivity;
import io.calmetia.R;
import java.util.Arrays;
import androidx.navigation.NavHostController;
import app.pin.BiometricHelper;
import pin.PinLockedOut;
import app.pin.PinManager;
import pin.PinRejected;
import app.pin.PinResult;
import pin.PinVerified;
import pin.PinWalletMissing;
import app.pin.PinWrongAttempt;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import app.support.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import app.support.IllegalStep;
import app.wallet2.WalletManager;

public final class PinEntryHandler implements ActionCallback {
    public final String digit;
    public final MutableState pinInput;
    public final MutableState errorState;
    public final CoroutineScope scope;
    public final PinManager walletRepository;
    /**
     * Format string given one Integer argument, the number of tries left.
     */
    public final String wrongPinFormat;
    public final Context context;
    public final MutableState wipeState;
    public final String accountName;
    public final WalletManager preferences;
    public final NavHostController navigator;
    public final String walletId;
    public final MutableState passphraseState;
    public final MutableState pinState;
    public final String mnemonic;
    public final MainActivity activity;
    public final BiometricHelper biometricHelper;
    public final String sessionId;
    public final MutableState attemptsState;
    public final MutableState lockoutUntilState;
    public final MutableState lockoutStartState;

    public PinEntryHandler(String digit, MutableState pinInput, MutableState errorState,
                           CoroutineScope scope, PinManager walletRepository, String wrongPinFormat, Context context,
                           MutableState wipeState, String accountName, WalletManager preferences,
                           NavHostController navigator, String walletId, MutableState passphraseState,
                           MutableState pinState, String mnemonic, MainActivity activity,
                           BiometricHelper biometricHelper, String sessionId, MutableState attemptsState,
                           MutableState lockoutUntilState, MutableState lockoutStartState) {
        this.digit = digit;
        this.pinInput = pinInput;
        this.errorState = errorState;
        this.scope = scope;
        this.walletRepository = walletRepository;
        this.wrongPinFormat = wrongPinFormat;
        this.context = context;
        this.wipeState = wipeState;
        this.accountName = accountName;
        this.preferences = preferences;
        this.navigator = navigator;
        this.walletId = walletId;
        this.passphraseState = passphraseState;
        this.pinState = pinState;
        this.mnemonic = mnemonic;
        this.activity = activity;
        this.biometricHelper = biometricHelper;
        this.sessionId = sessionId;
        this.attemptsState = attemptsState;
        this.lockoutUntilState = lockoutUntilState;
        this.lockoutStartState = lockoutStartState;
    }

    @Override
    public final Object invoke() {
        MutableState pinInput = this.pinInput;
        // Once six characters are entered, further presses change nothing until the entry is
        // cleared.
        if (((String) pinInput.getValue()).length() < 6) {
            pinInput.setValue(((String) pinInput.getValue()) + this.digit);
            MutableState errorState = this.errorState;
            // Typing any digit clears the previous error message.
            errorState.setValue(null);
            // Verification runs only on the press that makes the length exactly six, for example
            // "12345" plus "6".
            if (((String) pinInput.getValue()).length() == 6) {
                String pin = (String) pinInput.getValue();
                PinManager pinManager = this.walletRepository;
                MutableState wipeState = this.wipeState;
                // a pending wipe is handled before the PIN is verified
                boolean isWipePending = (!((Boolean) wipeState.getValue()).booleanValue() && ((SharedPreferences) pinManager.prefs.preferences).getBoolean("pin_wipe_pending", false));
                WalletManager walletManager = this.preferences;
                CoroutineScope scope = this.scope;
                Context context = this.context;
                String accountName = this.accountName;
                NavHostController settingsNavigator = this.navigator;
                String walletId = this.walletId;
                MutableState passphraseState = this.passphraseState;
                MutableState pinState = this.pinState;
                // A wipe counts as pending only if wipeState is false and the stored
                // pin_wipe_pending flag is true; a missing key reads as false.
                if (isWipePending) {
                    // The typed PIN is discarded without verification and is not given to
                    // RestoreWalletJob.
                    pinInput.setValue("");
                    RestoreWalletJob restoreWalletJob = new RestoreWalletJob(accountName, context, walletManager, settingsNavigator, walletId, passphraseState, pinInput, errorState, pinManager, pinState, wipeState);
                    CoroutineBuilders.launch(scope, null, null, restoreWalletJob, 3);
                } else {
                    // verifyPin is called directly, before any job starts, so the branches below
                    // act on its result at once.
                    PinResult pinResult = app.pin.PinResultKt.verifyPin(pinManager, pin);
                    if (pinResult instanceof PinVerified) {
                        MutableState attemptsState = this.attemptsState;
                        String mnemonic = this.mnemonic;
                        MainActivity mainActivity = this.activity;
                        BiometricHelper biometricHelper = this.biometricHelper;
                        String sessionId = this.sessionId;
                        // The entry is not cleared on success; LoadWalletJob receives pinInput
                        // together with the other states.
                        LoadWalletJob loadWalletJob = new LoadWalletJob(settingsNavigator, context, walletManager, mainActivity, walletId, mnemonic, sessionId, accountName, biometricHelper, pinManager, wipeState, passphraseState, pinInput, errorState, pinState, attemptsState);
                        CoroutineBuilders.launch(scope, null, null, loadWalletJob, 3);
                    } else {
                        boolean isWrongAttempt = pinResult instanceof PinWrongAttempt;
                        MutableState lockoutUntilState = this.lockoutUntilState;
                        MutableState lockoutStartState = this.lockoutStartState;
                        if (isWrongAttempt) {
                            pinInput.setValue("");
                            PinWrongAttempt pinWrongAttempt = (PinWrongAttempt) pinResult;
                            Long lockedUntil = pinWrongAttempt.lockedUntil;
                            // A non-null lockedUntil means this wrong try started a lockout, so
                            // the lockout times are set instead of a message.
                            if (lockedUntil != null) {
                                lockoutUntilState.setValue(lockedUntil);
                                lockoutStartState.setValue(Long.valueOf(System.currentTimeMillis()));
                                errorState.setValue(null);
                            } else {
                                // Tries left is 4 minus failCount: after the first failure, with
                                // failCount 1, the message is formatted with 3.
                                errorState.setValue(String.format(this.wrongPinFormat, Arrays.copyOf(new Object[]{Integer.valueOf(4 - pinWrongAttempt.failCount)}, 1)));
                            }
                        } else if (pinResult instanceof PinRejected) {
                            pinInput.setValue("");
                            // A rejected PIN sets no lockout times, only the wallet_locked text.
                            errorState.setValue(context.getString(R.string.wallet_locked));
                        } else if (pinResult instanceof PinLockedOut) {
                            pinInput.setValue("");
                            // The end time comes from the result and the start time is taken now,
                            // the same pair the wrong-try lockout sets.
                            lockoutUntilState.setValue(((PinLockedOut) pinResult).getLockedUntil());
                            lockoutStartState.setValue(Long.valueOf(System.currentTimeMillis()));
                            errorState.setValue(null);
                        } else {
                            // Any PinResult type not handled above throws IllegalStep, so a new
                            // result type needs its own branch here.
                            if (!(pinResult instanceof PinWalletMissing)) {
                                throw new IllegalStep(0);
                            }
                            pinInput.setValue("");
                            // ImportWalletJob gets the same arguments, in the same order, as
                            // RestoreWalletJob on the wipe path.
                            ImportWalletJob importWalletJob = new ImportWalletJob(accountName, context, walletManager, settingsNavigator, walletId, passphraseState, pinInput, errorState, pinManager, pinState, wipeState);
                            CoroutineBuilders.launch(scope, null, null, importWalletJob, 3);
                        }
                    }
                }
            }
        }
        // Unit is returned in every case, ignored presses included, so callers cannot tell which
        // branch ran.
        return Unit.INSTANCE;
    }
}
