// Stand-in for R8's G.h_2 = Hilt's Contexts: D() is getApplication(context).
package G;

import android.app.Application;
import android.content.Context;

public final class h_2 {
    private h_2() {
    }

    public static Application D(Context context) {
        return dagger.hilt.android.internal.Contexts.getApplication(context);
    }
}
