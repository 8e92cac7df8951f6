// Stand-in for R8's a5.a_2 = dagger.internal.DoubleCheck: a(provider) caches what provider builds; the real DoubleCheck does it.
package a5;

public final class a_2 implements c_2, dagger.Lazy<Object> {
    private final dagger.internal.Provider<Object> delegate;

    public a_2(c_2 provider) {
        delegate = dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Object>) provider);
    }

    @Override
    public Object get() {
        return delegate.get();
    }

    public static c_2 a(c_2 provider) {
        return provider instanceof a_2 ? provider : new a_2(provider);
    }
}
