// Stand-in for R8's K6.u_2 = okhttp3.OkHttpClient.Builder (the fields and methods ServiceFactory sets); toBuilder() hands them to the real builder.
package K6;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class u_2 {
    /** eventListenerFactory */
    public EventListener.Factory b;
    /** interceptors */
    public final List<Interceptor> c = new ArrayList<>();
    /** dns */
    public Dns k = Dns.SYSTEM;
    /** proxySelector */
    public ProxySelector l;
    /** cached routes; cleared when dns or proxySelector change (the real builder keeps its own). */
    public Object A;
    /** writeTimeout, ms */
    public int y = 10_000;
    /** callTimeout, ms */
    public int v;

    private ConnectionPool pool;
    private long connectMs = 10_000;
    private long readMs = 10_000;

    /** connectionPool */
    public u_2 a(ConnectionPool pool) {
        this.pool = pool;
        return this;
    }

    /** connectTimeout */
    public u_2 b(long timeout, TimeUnit unit) {
        connectMs = L6.b_2.b(timeout, unit);
        return this;
    }

    /** readTimeout */
    public u_2 c(long timeout, TimeUnit unit) {
        readMs = L6.b_2.b(timeout, unit);
        return this;
    }

    public OkHttpClient.Builder toBuilder() {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        real.interceptors().addAll(c);
        // a run's host map (stubs/java/hosts/HostMap.kt): named outside hosts go to local stand-in servers
        real.interceptors().add(hosts.HostMap.INSTANCE.getInterceptor());
        if (b != null) real.eventListenerFactory(b);
        if (k != null) real.dns(k);
        if (l != null) real.proxySelector(l);
        if (pool != null) real.connectionPool(pool);
        real.connectTimeout(connectMs, TimeUnit.MILLISECONDS);
        real.readTimeout(readMs, TimeUnit.MILLISECONDS);
        real.writeTimeout(y, TimeUnit.MILLISECONDS);
        real.callTimeout(v, TimeUnit.MILLISECONDS);
        return real;
    }
}
