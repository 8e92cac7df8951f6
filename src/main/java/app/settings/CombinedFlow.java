/*
 * Flow whose collection hands the source flows to E6.c_2.a, together with a factory for a holder
 * array and a NodeSyncCoroutine; kind picks which factory and which NodeSyncCoroutine variant are
 * used.
 */
package app.settings;

public final class CombinedFlow implements D6.Flow {
    public final int kind;
    public final D6.Flow[] flows;

    public CombinedFlow(D6.Flow[] flows, int i) {
        this.kind = i;
        this.flows = flows;
    }

    @Override // D6.Flow
    public final Object collect(D6.FlowCollector flowcollector, g6.Continuation continuation) {
        // Kind 0 uses FlowArrayFactory and NodeSyncCoroutine variant 0; every other kind uses
        // common.FlowArrayFactories with 20 and variant 1.
        switch (this.kind) {
            case 0:
                {
                    D6.Flow[] sources = this.flows;
                    Object object = E6.c_2.a(flowcollector, continuation, new FlowArrayFactory(sources, 0), new NodeSyncCoroutine(3, null, 0), sources);
                    h6.CoroutineSingletons coroutineSingletons = h6.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any
                    // other result means collection finished and is reported as Unit.
                    if (object != coroutineSingletons) {
                        object = c6.Unit.INSTANCE;
                    }
                    return object;
                }
            default:
                {
                    D6.Flow[] sources = this.flows;
                    Object object = E6.c_2.a(flowcollector, continuation, new common.FlowArrayFactories(sources, 20), new NodeSyncCoroutine(3, null, 1), sources);
                    h6.CoroutineSingletons coroutineSingletons = h6.CoroutineSingletons.COROUTINE_SUSPENDED;
                    if (object != coroutineSingletons) {
                        object = c6.Unit.INSTANCE;
                    }
                    return object;
                }
        }
    }
}
