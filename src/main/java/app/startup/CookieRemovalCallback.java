package app.startup;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Logs the removal result reported by the cookie store.
 */
public final class CookieRemovalCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object removed) {
        // removed is concatenated as is, so a null result logs as "null".
        Log.i("IdentitySessionEraser", "web session: cookie store reported removal=" + removed);
    }
}
