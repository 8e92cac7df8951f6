package app.startup;

import app.asset.AssetManager;
import app.hub.api.HubApiClient;
import app.node.DgbNodeClient;
import app.pin.BiometricHelper;
import app.pin.PinManager;
import app.pin.StartupHelper;
import app.tor.TorManager;
import app.wallet2.WalletManager;
import io.calmetia.MainActivity;

public final class ActivityInjector implements d.b_2 {
    public final MainActivity activity;

    public ActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.m_2 event) {
        AppComponent2 module;
        // pendingRestart makes injection one-shot per activity: it is set first, so a repeated
        // event returns without fetching anything.
        if (!this.activity.pendingRestart) {
            this.activity.pendingRestart = true;
            // generatedComponent() must be a KeepRuleRegistry, or these casts throw
            // ClassCastException before any field is set; pendingRestart is already true by then,
            // so no retry happens.
            module = ((KeepRuleRegistry) ((OpenChannelJob) this.activity.generatedComponent())).module;
            this.activity.walletManager = (WalletManager) module.walletManager.get();
            this.activity.pinManager = (PinManager) module.hdWalletStore.get();
            this.activity.lockHelper = (BiometricHelper) module.walletFactory.get();
            this.activity.startupHelper = (StartupHelper) module.keyStoreManager.get();
            this.activity.torManager = (TorManager) module.torManager.get();
            this.activity.walletConfigDao = module.walletConfigDao();
            this.activity.syncHelper = (HubApiClient) module.hubApiClient.get();
            this.activity.sessionHelper = (K6.v_2) module.httpClient.get();
            this.activity.sessionState = (AssetManager) module.assetManager.get();
            this.activity.sessionStore = (DgbNodeClient) module.nodeClient.get();
        }
    }
}
