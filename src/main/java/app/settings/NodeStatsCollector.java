/*
 * Coroutine body that polls NativeBridge for node statistics once per run and hands each reading
 * to a state holder on SettingsViewModel through j. Every native call sits in its own try block,
 * so one failure does not stop the later reads: numeric readings fall back to 0, while ledger
 * counts and hole ranges are simply not published. create stores the coroutine scope in scope,
 * which invokeSuspend reads back.
 */
package app.settings;

import io.calmetia.core.bridge.NativeBridge;

import java.util.ArrayList;

public final class NodeStatsCollector extends coroutines.internal.SuspendLambda implements q6.Function2 {
    public Object scope;
    public final SettingsViewModel viewModel;

    public NodeStatsCollector(SettingsViewModel viewModel, g6.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // coroutines.internal.SuspendLambda
    public final g6.Continuation create(Object obj, g6.Continuation continuation) {
        NodeStatsCollector nodestatscollector = new NodeStatsCollector(this.viewModel, continuation);
        nodestatscollector.scope = obj;
        return nodestatscollector;
    }

    @Override // q6.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NodeStatsCollector) create((A6.CoroutineScope) obj, (g6.Continuation) obj2)).invokeSuspend(c6.Unit.INSTANCE);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        A6.CoroutineScope scope = (A6.CoroutineScope) this.scope;
        h6.CoroutineSingletons coroutineSingletons = h6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        SettingsViewModel viewModel = this.viewModel;
        D6.f0_2 mutableState = viewModel.progressMutable;
        Object object;
        try {
            // Peer count goes to progressMutable; a throw, or a c6.Failure result, becomes 0.
            object = NativeBridge.INSTANCE.getPeerCount();
        } catch (Throwable th) {
            object = Y2.t_2.l(th);
        }
        int i = 0;
        Integer num = Integer.valueOf(0);
        if (object instanceof c6.Failure) {
            object = num;
        }
        mutableState.j(null, object);
        try {
            // Last block height goes to balanceMutable, with 0L when the read fails.
            object = NativeBridge.INSTANCE.getLastBlockHeight();
        } catch (Throwable th2) {
            object = Y2.t_2.l(th2);
        }
        Long l = Long.valueOf(0L);
        if (object instanceof c6.Failure) {
            object = l;
        }
        D6.f0_2 stateFlow = viewModel.balanceMutable;
        stateFlow.j(null, object);
        try {
            // Estimated block height goes to pendingMutable, 0L on failure.
            object = NativeBridge.INSTANCE.getEstimatedBlockHeight();
        } catch (Throwable th3) {
            object = Y2.t_2.l(th3);
        }
        Long value = Long.valueOf(0L);
        if (object instanceof c6.Failure) {
            object = value;
        }
        stateFlow = viewModel.pendingMutable;
        stateFlow.j(null, object);
        try {
            // CF chain tip height goes to feeMutable, 0L on failure.
            object = NativeBridge.INSTANCE.getCFChainTipHeight();
        } catch (Throwable th4) {
            object = Y2.t_2.l(th4);
        }
        Long tipDefault = Long.valueOf(0L);
        if (object instanceof c6.Failure) {
            object = tipDefault;
        }
        D6.f0_2 mutableState2 = viewModel.feeMutable;
        mutableState2.j(null, object);
        try {
            // Lowest needed height goes to rateHistoryMutable, 0L on failure.
            object = NativeBridge.INSTANCE.getLowestNeededHeight();
        } catch (Throwable th5) {
            object = Y2.t_2.l(th5);
        }
        Long lowestDefault = Long.valueOf(0L);
        if (object instanceof c6.Failure) {
            object = lowestDefault;
        }
        stateFlow = viewModel.rateHistoryMutable;
        stateFlow.j(null, object);
        // rateHistory receives true whenever SyncStore.getValidBand returns any non-null value for
        // the context, false otherwise; this call has no try block, so a throw here leaves the
        // remaining steps unrun.
        Boolean bool = app.sync.SyncStore.getValidBand(viewModel.context) != null;
        D6.f0_2 stateFlow2 = viewModel.rateHistory;
        stateFlow2.j(null, bool);
        try {
            long[] counts = NativeBridge.INSTANCE.getCfScanLedgerCounts();
            // Only the first four counts are used; a shorter array, or a throw, leaves
            // balanceSummaryMutable untouched.
            if (counts.length >= 4) {
                D6.f0_2 state = viewModel.balanceSummaryMutable;
                ScanLedgerCounts obj = new ScanLedgerCounts(counts[0], counts[1], counts[2], counts[3]);
                state.j(null, obj);
            }
        } catch (Throwable th6) {
            Y2.t_2.l(th6);
        }
        try {
            long[] holeRanges = NativeBridge.INSTANCE.getCfScanLedgerHoleRanges();
            ArrayList<String> sender = new ArrayList<>(holeRanges.length / 2);
            // each hole is a (start, end) pair
            while (true) {
                // Values are read two at a time and an odd trailing value is dropped: [10, 20, 35,
                // 40, 99] yields "10–20" and "35–40". i starts at 0 from its earlier declaration.
                int next = i + 1;
                if (next >= holeRanges.length) {
                    break;
                }
                sender.add(holeRanges[i] + "\u2013" + holeRanges[next]);
                i += 2;
            }
            // The list reaches currencyMutable only if the read and loop finish; an empty array
            // publishes an empty list.
            D6.f0_2 stateFlow3 = viewModel.currencyMutable;
            stateFlow3.j(null, sender);
        } catch (Throwable th7) {
            Y2.t_2.l(th7);
        }
        return c6.Unit.INSTANCE;
    }
}
