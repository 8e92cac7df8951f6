/*
 * Persists the native layer's serialized transactions. It fetches a byte snapshot from
 * NativeBridge and turns it into hex with SyncService.toHex. The hex is stored under
 * "saved_transactions" in a SharedPreferences file named "dgb_sync_data" plus the suffix from
 * AppUtils.testnetSuffix. Everything runs synchronously inside invokeSuspend, and invoke always
 * returns Unit.
 */
package io.calmetia.service;

import android.content.Context;
import io.calmetia.core.bridge.NativeBridge;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util.AppUtils;

public final class SaveTransactionsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncService syncService;

    public SaveTransactionsJob(SyncService syncService, Continuation continuation) {
        super(2, continuation);
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine argument is ignored; only the service reference is carried into the new
        // instance.
        return new SaveTransactionsJob(this.syncService, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveTransactionsJob saveTransactionsJob = (SaveTransactionsJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveTransactionsJob.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        byte[] serializedTransactions = NativeBridge.INSTANCE.getSerializedTransactions();
        // Persist the native transaction snapshot unless the service is stopping.
        if (serializedTransactions != null && !this.syncService.stopping) {
            String hex = this.syncService.toHex(serializedTransactions);
            // The assignment works because SyncService is itself a Context, so the preferences
            // belong to the service.
            Context context = this.syncService;
            // Mode 0 is private to the app. apply() updates the in-memory preferences at once and
            // writes to disk in the background, reporting no failure.
            context.getSharedPreferences("dgb_sync_data".concat(AppUtils.testnetSuffix(context)), 0).edit().putString("saved_transactions", hex).apply();
        }
        return Unit.INSTANCE;
    }
}
