/*
 * Wraps one SyncService reference in a final field that is set once at construction.
 */
package io.calmetia.service;

public final class SyncServiceHolder {
    public final SyncService service;

    public SyncServiceHolder(SyncService service) {
        this.service = service;
    }
}
