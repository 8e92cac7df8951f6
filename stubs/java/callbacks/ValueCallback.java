// Stand-in for the readable spelling callbacks.ValueCallback of Kotlin's Function1: a callback with one value.
package callbacks;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
