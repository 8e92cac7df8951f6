/*
 * Wraps a two-argument suspend body that asks HostResolver to resolve the captured node's host,
 * passing whether the service's Tor manager reports ready at that moment. invoke builds a fresh
 * copy through create and returns the body's result rather than unit, so callers receive the
 * resolver's answer.
 */
package io.calmetia.service;

import net.velbevan.CustomNode;

public final class WalletStateLambda extends i6.i_2 implements q6.e_2 {
    public final CustomNode network;
    public final SyncService syncService;

    public WalletStateLambda(CustomNode network, SyncService syncService, g6.c_2 continuation) {
        super(2, continuation);
        this.network = network;
        this.syncService = syncService;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        return new WalletStateLambda(this.network, this.syncService, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WalletStateLambda) create(scope, g6.c_2.of(continuation))).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        CustomNode network = this.network;
        boolean ready = this.syncService.getTorManager().isReady();
        return HostResolver.resolveHost(network.getHost(), ready);
    }
}
