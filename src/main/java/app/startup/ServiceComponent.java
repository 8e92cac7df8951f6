/*
 * Holds the module it is built from and is typed as a SyncListener.
 */
package app.startup;

import io.calmetia.service.SyncListener;

public final class ServiceComponent implements Z4.a_2, SyncListener {
    public final AppComponent2 module;

    public ServiceComponent(AppComponent2 module) {
        this.module = module;
    }
}
