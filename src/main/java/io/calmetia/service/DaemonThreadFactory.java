/*
 * Creates threads named "dgb-keepalive-native" and marks them as daemon threads. Such a thread
 * never keeps the JVM alive on its own once every non-daemon thread has ended.
 */
package io.calmetia.service;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicBoolean atomicBoolean = SyncService.serviceRunning;
        Thread thread = new Thread(runnable, "dgb-keepalive-native");
        thread.setDaemon(true);
        return thread;
    }
}
