// Stand-in for R8's bag a.a_2: u() is Hilt's EntryPoints.get, q() compose TextOverflow equality.
package a;

public final class a_2 {
    private a_2() {
    }

    /** q = TextOverflow equality of two overflow values. */
    public static boolean q(int first, int second) {
        return first == second;
    }

    public static Object u(Object component, Class<?> entryPoint) {
        return dagger.hilt.EntryPoints.get(component, entryPoint);
    }
}
