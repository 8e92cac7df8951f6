/*
 * Holds eleven view-model providers and exposes them as a map keyed by view-model class name. No
 * constructor assigns the fields, so they must be set from outside, and an unassigned one maps its
 * key to null. The assisted map is always empty.
 */
package app.startup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DependencyHolder implements W4.e_2, Z4.a_2 {
    public a5.c_2 providerA;
    public a5.c_2 providerB;
    public a5.c_2 providerC;
    public a5.c_2 providerD;
    public a5.c_2 providerE;
    public a5.c_2 providerF;
    public a5.c_2 providerG;
    public a5.c_2 providerH;
    public a5.c_2 providerI;
    public a5.c_2 providerJ;
    public a5.c_2 providerK;

    /** The view models' providers, keyed by class name in KeepRuleRegistry's order. */
    @Override
    public Map getHiltViewModelMap() {
        // A new map is built on every call, so providers reassigned later are picked up. It is
        // wrapped in a5.b_2 before being returned.
        Map<String, Object> map = new HashMap<>();
        map.put("app.ui.wallet.AssetViewModel", providerA);
        map.put("app.calmetia.ui.WalletViewModel2", providerB);
        map.put("app.hub.HubViewModel", providerC);
        map.put("app.jalvinix.JalviNixViewModel", providerD);
        map.put("app.hub.ChatViewModel", providerE);
        map.put("app.lock.PinViewModel", providerF);
        map.put("app.hub.ChatViewModel2", providerG);
        map.put("app.recovery.RecoveryViewModel", providerH);
        map.put("app.wallet.SendViewModel", providerI);
        map.put("app.settings.SettingsViewModel", providerJ);
        map.put("io.calmetia.ui.wallet.WalletViewModel", providerK);
        return new a5.b_2(map);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
