// Stand-in for R8's bag a.a_2: u() is Hilt's EntryPoints.get.
package a;

public final class a_2 {
    private a_2() {
    }

    public static Object u(Object component, Class<?> entryPoint) {
        return dagger.hilt.EntryPoints.get(component, entryPoint);
    }
}
