/*
 * One-shot probe of a user-configured node. It resolves the node's host, taking into account
 * whether the service's TorManager is enabled. It then asks NativeBridge for the compact-filter
 * peer status at the resolved IPv4 address and the node's port. The outcome is published as a
 * PeerServingState on the shared SyncService.walletPairing flow. A failed lookup only logs a
 * warning, and an unknown result type throws IllegalStep. All the work runs synchronously inside
 * invokeSuspend, which has no suspension points.
 */
package io.calmetia.service;

import android.util.Log;

import io.calmetia.core.bridge.NativeBridge;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.velbevan.CustomNode;
import app.startup.CodeUtils;
import app.support.IllegalStep;

public final class OwnNodeHealthCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomNode node;
    public final SyncService syncService;

    public OwnNodeHealthCheck(CustomNode customNode, SyncService syncService, Continuation continuation) {
        super(2, continuation);
        this.node = customNode;
        this.syncService = syncService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the copy shares the same node and service.
        return new OwnNodeHealthCheck(this.node, this.syncService, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The return of invokeSuspend is discarded, and invoke always reports Unit.
        OwnNodeHealthCheck create = (OwnNodeHealthCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SyncService syncService = this.syncService;
        CustomNode customNode = this.node;
        boolean torEnabled = syncService.getTorManager().isEnabled();
        String str = customNode.getHost();
        // The torEnabled flag is passed through, so the same host may resolve differently
        // depending on the Tor setting.
        ResolveResult resolveResult = HostResolver.resolveHost(str, torEnabled);
        Unit unit = Unit.INSTANCE;
        if (resolveResult instanceof Address) {
            Address resolvedAddress = (Address) resolveResult;
            MutableStateFlow stateFlow = SyncService.walletPairing;
            PeerServingState transform;
            // Native peer status: 1 = connecting, 3 = serving, anything else = dark.
            int compactFilterPeerStatus = NativeBridge.INSTANCE.compactFilterPeerStatus(resolvedAddress.getIpv4(), customNode.getPort());
            // For example, a status of 2 or 0 reaches neither branch below and ends as DARK.
            if (compactFilterPeerStatus != 1) {
                if (compactFilterPeerStatus != 3) {
                    transform = PeerServingState.DARK;
                } else {
                    transform = PeerServingState.SERVING;
                }
            } else {
                transform = PeerServingState.CONNECTING;
            }
            stateFlow.setValue(transform);
        } else if (resolveResult.equals(NoResult.INSTANCE)) {
            SyncService.walletPairing.setValue(PeerServingState.DARK);
        } else if (resolveResult instanceof Unresolved) {
            // Unlike NoResult, this branch leaves walletPairing at its previous value; only the
            // host and the reason are logged.
            Log.w("SyncService", CodeUtils.concatThreeStrings("own-node health: DNS resolve failed: ", str, " (").append(((Unresolved) resolveResult).getReason()).append(")").toString());
        } else {
            // Any other ResolveResult subtype is rejected, so a new subtype needs its own branch
            // here.
            throw new IllegalStep(0);
        }
        return unit;
    }
}
