// Stand-in for the spelling D6.Flow of kotlinx.coroutines.flow.Flow (= D6.g_2).
package D6;

public interface Flow extends g_2 {
    Object collect(FlowCollector collector, g6.Continuation continuation);

    @Override
    default Object c(h_2<Object> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return collect(FlowCollector.of(collector), g6.c_2.of(continuation));
    }
}
