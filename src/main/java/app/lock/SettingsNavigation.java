/*
 * Click action that maps a fixed case index to one navigation move on the stored controller:
 * forward to a seed or settings route, or back by popping the stack. The index is chosen at
 * construction, so one class serves many buttons.
 */
package app.lock;

import kotlin.Unit;
import app.destination.NavCallbacks;
import functions.ActionCallback;
import androidx.navigation.NavController;

public final class SettingsNavigation implements ActionCallback {
    public final int caseIndex;
    public final NavController navigator;

    public SettingsNavigation(NavController navigator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        int caseStep = this.caseIndex;
        NavController n = this.navigator;
        // Cases 1, 3, 4 and 5 to 10 all pop the back stack.
        switch(caseStep) {
            case 0:
                n.navigate("seed_verify");
                return Unit.INSTANCE;
            case 1:
                n.popBackStack();
                return Unit.INSTANCE;
            case 2:
                // Only this case passes a second argument to navigate, a NavCallbacks built with
                // 13.
                NavCallbacks completionCb = new NavCallbacks(13);
                n.navigate("seed_passphrase", (kotlin.jvm.functions.Function1) completionCb);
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
                n.navigate("settings_security");
                return Unit.INSTANCE;
            case 12:
                n.navigate("settings_about");
                return Unit.INSTANCE;
            case 13:
                n.navigate("settings_display");
                return Unit.INSTANCE;
            case 14:
                n.navigate("settings_reconcile");
                return Unit.INSTANCE;
            case 15:
                n.navigate("recover_funds");
                return Unit.INSTANCE;
            // Any index not listed, including negatives and 16 or more, opens settings_network.
            default:
                n.navigate("settings_network");
                return Unit.INSTANCE;
        }
    }
}
