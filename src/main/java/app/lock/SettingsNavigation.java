package app.lock;

import base.Unit;
import app.destination.NavCallbacks;
import functions.ActionCallback;
import app.nav.SettingsNavigator;

/**
 * One callback class serves many buttons: caseIndex, fixed at construction, picks which navigation
 * action runs.
 */
public final class SettingsNavigation implements ActionCallback {
    public final int caseIndex;
    public final SettingsNavigator navigator;

    public SettingsNavigation(SettingsNavigator navigator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int caseStep = this.caseIndex;
        SettingsNavigator n = this.navigator;
        // Cases 1 and 3 to 10 all just pop the back stack. Any index above 15, or a negative one,
        // falls through to the network settings screen.
        switch(caseStep) {
            case 0:
                SettingsNavigator.navigate(n, "seed_verify", null, 6);
                return Unit.INSTANCE;
            case 1:
                n.popBackStack();
                return Unit.INSTANCE;
            case 2:
                // The passphrase screen is the only target opened with a callbacks object instead
                // of plain navigate.
                NavCallbacks completionCb = new NavCallbacks(13);
                n.navigateWithCallbacks("seed_passphrase", completionCb);
                return Unit.INSTANCE;
            case 3:
                n.popBackStack();
                return Unit.INSTANCE;
            case 4:
                n.popBackStack();
                return Unit.INSTANCE;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                n.popBackStack();
                return Unit.INSTANCE;
            case 11:
                SettingsNavigator.navigate(n, "settings_security", null, 6);
                return Unit.INSTANCE;
            case 12:
                SettingsNavigator.navigate(n, "settings_about", null, 6);
                return Unit.INSTANCE;
            case 13:
                SettingsNavigator.navigate(n, "settings_display", null, 6);
                return Unit.INSTANCE;
            case 14:
                SettingsNavigator.navigate(n, "settings_reconcile", null, 6);
                return Unit.INSTANCE;
            case 15:
                SettingsNavigator.navigate(n, "recover_funds", null, 6);
                return Unit.INSTANCE;
            default:
                SettingsNavigator.navigate(n, "settings_network", null, 6);
                return Unit.INSTANCE;
        }
    }
}
