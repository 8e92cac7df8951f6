// Stand-in for R8's X1.b_2 = Hilt's ApplicationContextModule: holds the application context (a).
package X1;

import android.content.Context;

public final class b_2 {
    public final Context a;

    public b_2(Context applicationContext) {
        a = applicationContext;
    }
}
