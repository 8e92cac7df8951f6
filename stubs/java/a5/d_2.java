// Stand-in for R8's a5.d_2 = dagger.internal.SingleCheck, whose fields the code sets itself: provider a, instance b, UNINITIALIZED c.
package a5;

public final class d_2 implements c_2 {
    public static final Object c = new Object();
    public volatile c_2 a;
    public volatile Object b = c;

    @Override
    public Object get() {
        Object instance = b;
        if (instance == c) {
            c_2 provider = a;
            if (provider == null) {
                instance = b;
            } else {
                instance = provider.get();
                b = instance;
                a = null;
            }
        }
        return instance;
    }
}
