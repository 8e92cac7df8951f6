/*
 * Singleton holder with no members beyond its one shared INSTANCE.
 */
package io.calmetia.service;

public final class SyncConstants {
    public static final SyncConstants INSTANCE = new SyncConstants();
}
