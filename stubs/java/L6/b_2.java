// Stand-in for R8's L6.b_2 = okhttp3.internal Util: b = checkDuration, d = closeQuietly.
package L6;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public final class b_2 {
    private b_2() {
    }

    /** The duration in ms as an int; rejects negative, too large and non-zero sub-ms values, as OkHttp does. */
    public static int b(long duration, TimeUnit unit) {
        if (duration < 0L) throw new IllegalStateException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        if (millis == 0L && duration > 0L) throw new IllegalArgumentException("timeout too small.");
        return (int) millis;
    }

    public static void d(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
