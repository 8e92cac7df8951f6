// Helper for the u0 stand-ins: finds a library's compiled composable whose JVM name Java can't spell.
package u0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

final class Mh {
    private Mh() {
    }

    static MethodHandle find(Class<?> owner, String name, Class<?>... params) {
        try {
            Method m = owner.getMethod(name, params);
            return MethodHandles.publicLookup().unreflect(m);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /**
     * Unlike a direct library call, checked throwables arrive wrapped in IllegalStateException;
     * others pass unchanged.
     */
    static Object call(MethodHandle handle, Object... args) {
        try {
            return handle.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
