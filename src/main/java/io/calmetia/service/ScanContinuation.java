/*
 * Keeps the result, step label, scanner, and spilled iterator, string, long and int locals across
 * suspensions of SyncService.findCleanPeer. invokeSuspend stores the result, sets the top bit of
 * label without touching its lower 31 bits, and re-enters findCleanPeer on the captured service
 * with this object.
 */
package io.calmetia.service;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.wallet2.PeerScanner;

public final class ScanContinuation extends i6.c_2 {
    public Object result;
    public int label;
    public Iterator spilledIterator;
    public long spilledLong;
    public String spilledString;
    public PeerScanner scanner;
    public int spilledInt0;
    public int spilledInt1;
    public final SyncService syncService;

    public ScanContinuation(SyncService syncService, i6.c_2 continuation) {
        super(continuation);
        this.syncService = syncService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = SyncService.serviceRunning;
        return this.syncService.findCleanPeer(this);
    }
}
