// Stand-in for R8's Z4.b_2 = dagger.hilt.internal.GeneratedComponentManager: c() is generatedComponent().
package Z4;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
