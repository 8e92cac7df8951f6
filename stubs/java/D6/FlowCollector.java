// Stand-in for the spelling D6.FlowCollector of kotlinx.coroutines.flow.FlowCollector (= D6.h_2).
package D6;

public interface FlowCollector extends h_2<Object> {
    /** A collector as this name: itself when it already is one, else a wrapper handing on to it. */
    @SuppressWarnings("unchecked")
    static FlowCollector of(kotlinx.coroutines.flow.FlowCollector<?> collector) {
        if (collector == null || collector instanceof FlowCollector) {
            return (FlowCollector) collector;
        }
        kotlinx.coroutines.flow.FlowCollector<Object> delegate = (kotlinx.coroutines.flow.FlowCollector<Object>) collector;
        return (value, continuation) -> delegate.emit(value, continuation);
    }
}
