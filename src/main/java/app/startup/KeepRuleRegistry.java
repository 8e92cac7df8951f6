package app.startup;

import app.calmetia.ui.ScreenComposablesKt;
import app.jalvinix.JalviNixScreensKt;
import app.hub.ForumScreenKt;
import app.lock.DialogContent;
import app.ui.wallet.TransactionViewKt;
import app.wallet.WalletScreens;

import java.util.Collections;
import java.util.Map;

/**
 * Holds the module and retained component; ActivityInjector casts generatedComponent() to this
 * type to reach module.
 */
public final class KeepRuleRegistry implements W4.a_2, W4.g_2, Z4.a_2, OpenChannelJob {
    public final AppComponent2 module;
    public final AppComponent activityRetainedComponent;

    public KeepRuleRegistry(AppComponent2 module, AppComponent activityRetainedComponent) {
        this.module = module;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Builds a new a5.b_2 on each call around eleven class-name keys, all mapped to true.
     */
    public final a5.b_2 a() {
        X.b_2 builder = new X.b_2(1);
        // Class-name keys mapped to true; each field read references the key's holder class.
        int transactionFlag = TransactionViewKt.SCREEN_FLAG_MAX;
        Boolean b = Boolean.TRUE;
        Map contributions = builder.a;
        contributions.put("app.ui.wallet.AssetViewModel", b);
        int screenIndex = ScreenComposablesKt.DEFAULT_INDEX;
        contributions.put("app.calmetia.ui.WalletViewModel2", b);
        int forumWeight = ForumScreenKt.defaultWeight;
        contributions.put("app.hub.HubViewModel", b);
        int jalviNixIndex = JalviNixScreensKt.DefaultIndex;
        contributions.put("app.jalvinix.JalviNixViewModel", b);
        forumWeight = ForumScreenKt.defaultWeight;
        contributions.put("app.hub.ChatViewModel", b);
        int dialogIndex = DialogContent.INDEX_NONE;
        contributions.put("app.lock.PinViewModel", b);
        forumWeight = ForumScreenKt.defaultWeight;
        contributions.put("app.hub.ChatViewModel2", b);
        contributions.put("app.recovery.RecoveryViewModel", b);
        int walletZero = WalletScreens.zeroP;
        contributions.put("app.wallet.SendViewModel", b);
        int settingsFlags = app.settings.WalletScreens.DefaultFlags;
        contributions.put("app.settings.SettingsViewModel", b);
        walletZero = WalletScreens.zeroP;
        contributions.put("io.calmetia.ui.wallet.WalletViewModel", b);
        // With eleven puts the empty branch is never taken; callers get a read-only map, so put or
        // remove throws UnsupportedOperationException.
        Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
        return new a5.b_2(map);
    }
}
