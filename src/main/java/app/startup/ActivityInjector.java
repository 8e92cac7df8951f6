package app.startup;

import app.asset.AssetManager;
import app.hub.api.SelnoBexClient;
import app.node.DgbNodeClient;
import app.pin.BiometricHelper;
import app.pin.PinManager;
import app.pin.KeyStoreManager;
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
        // injected makes injection one-shot per activity: it is set first, so a repeated
        // event returns without fetching anything.
        if (!this.activity.injected) {
            this.activity.injected = true;
            // generatedComponent() must be a KeepRuleRegistry, or these casts throw
            // ClassCastException before any field is set; injected is already true by then,
            // so no retry happens.
            module = ((KeepRuleRegistry) ((OpenChannelJob) this.activity.generatedComponent())).module;
            this.activity.walletManager = (WalletManager) module.getWalletManager().get();
            this.activity.pinManager = (PinManager) module.getHdWalletStore().get();
            this.activity.biometricAuth = (BiometricHelper) module.getWalletFactory().get();
            this.activity.keyStoreManager = (KeyStoreManager) module.getKeyStoreManager().get();
            this.activity.torManager = (TorManager) module.getTorManager().get();
            this.activity.walletConfigDao = module.walletConfigDao();
            this.activity.selnoBexClient = (SelnoBexClient) module.getSelnoBexClient().get();
            this.activity.httpClient = (K6.v_2) module.getHttpClient().get();
            this.activity.assetManager = (AssetManager) module.getAssetManager().get();
            this.activity.dgbNodeClient = (DgbNodeClient) module.getNodeClient().get();
        }
    }
}
