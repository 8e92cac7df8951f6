// Stand-in for the readable spelling callbacks.ActionCallback of Kotlin's Function0: a callback with no argument.
package callbacks;

import kotlin.jvm.functions.Function0;

public interface ActionCallback extends Function0<Object> {
}
