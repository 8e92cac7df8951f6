// Stand-in for R8's D6.h_2 = kotlinx.coroutines.flow.FlowCollector (a = emit).
package D6;

public interface h_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
    Object a(Object value, g6.c_2 continuation);

    @Override
    default Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return a(value, g6.c_2.of(continuation));
    }

    /** A library collector under these names: itself when it already is one, else a wrapper. */
    @SuppressWarnings("unchecked")
    static <T> h_2<T> of(kotlinx.coroutines.flow.FlowCollector<? super T> collector) {
        return collector instanceof h_2 ? (h_2<T>) collector : (h_2<T>) FlowCollector.of(collector);
    }
}
