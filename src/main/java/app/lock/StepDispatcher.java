/*
 * Composable-call wrapper that redraws one of three screens with the same navigator and view
 * model: step 0 renders WalletScreen, step 1 PassphraseSetupScreen, and any other step QuizScreen.
 */
package app.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.nav.SettingsNavigator;
import runtime.Composer;
import runtime.ComposerKt;

public final class StepDispatcher implements Function2 {
    public final int step;
    public final SettingsNavigator navigator;
    public final PinViewModel state;
    public final int flags;

    public StepDispatcher(SettingsNavigator navigator, PinViewModel state, int flags, int step) {
        this.step = step;
        this.navigator = navigator;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int rebuild = this.step;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Each branch touches the incoming Integer only to force a null check; rendering uses the
        // stored flags with bit 0 set.
        switch(rebuild) {
            case 0:
                num.getClass();
                LockScreens.WalletScreen(navigator, state, composer, ComposerKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                LockScreens.PassphraseSetupScreen(navigator, state, composer, ComposerKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Values other than 0 and 1, negative ones included, show QuizScreen.
            default:
                num.getClass();
                LockScreens.QuizScreen(navigator, state, composer, ComposerKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
