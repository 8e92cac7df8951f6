/*
 * Ties the module to its AppComponent and builds the set of view-model class names that carry a
 * true flag. ActivityInjector casts generatedComponent() to this type to read module.
 */
package app.startup;


import java.util.Collections;
import java.util.Map;

public final class KeepRuleRegistry implements W4.a_2, W4.g_2, Z4.a_2, OpenChannelJob {
    public final AppComponent2 module;
    public final AppComponent activityRetainedComponent;

    public KeepRuleRegistry(AppComponent2 module, AppComponent activityRetainedComponent) {
        this.module = module;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Fills the map of an X.b_2 builder with the same eleven class names that DependencyHolder
     * uses, each mapped to TRUE, and returns it in a5.b_2 as an unmodifiable view. The map is
     * never empty here, so the emptyMap branch is not taken.
     */
    public final a5.b_2 a() {
        X.b_2 builder = new X.b_2(1);
        // Class-name keys mapped to true.
        Boolean b = Boolean.TRUE;
        Map contributions = builder.a;
        contributions.put("app.ui.wallet.AssetViewModel", b);
        contributions.put("app.calmetia.ui.WalletViewModel2", b);
        contributions.put("app.hub.HubViewModel", b);
        contributions.put("app.jalvinix.JalviNixViewModel", b);
        contributions.put("app.hub.ChatViewModel", b);
        contributions.put("app.lock.PinViewModel", b);
        contributions.put("app.hub.ChatViewModel2", b);
        contributions.put("app.recovery.RecoveryViewModel", b);
        contributions.put("app.wallet.SendViewModel", b);
        contributions.put("app.settings.SettingsViewModel", b);
        contributions.put("io.calmetia.ui.wallet.WalletViewModel", b);
        Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
        return new a5.b_2(map);
    }
}
