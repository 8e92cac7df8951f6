/*
 * Suspend predicate on wallet events that yields true only when the event is a WalletReady. invoke
 * copies the event into a new instance via create and evaluates it immediately, without any
 * suspension point.
 */
package io.calmetia.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import wallet.WalletEvent;
import wallet.WalletReady;

public final class DisconnectEventMatcher extends SuspendLambda implements Function2 {
    public Object event;

    public DisconnectEventMatcher(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance owns the event, so concurrent invocations never share the event field.
        DisconnectEventMatcher disconnectEventMatcher = new DisconnectEventMatcher(2, continuation);
        disconnectEventMatcher.event = obj;
        return disconnectEventMatcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a WalletEvent makes this cast throw ClassCastException.
        DisconnectEventMatcher disconnectEventMatcher = (DisconnectEventMatcher) create((WalletEvent) obj, (Continuation) obj2);
        return disconnectEventMatcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        WalletEvent walletEvent = (WalletEvent) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value; the instanceof test runs only on
        // success.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(walletEvent instanceof WalletReady);
    }
}
