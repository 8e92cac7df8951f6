/*
 * Static one-line forwarders to Android framework methods. Each takes the framework object as an
 * argument and returns or performs that object's own call unchanged, and no method keeps state.
 * The targets include handler creation, locale digit strings, a context's main executor, icon
 * resource ids, text metrics, menu-shortcut settings, text baselines, display-cutout insets and
 * delayed posting.
 */
package compat.platform;

import app.camera.RetryTask;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.concurrent.Executor;

import widget.ReplayContinuation;

/** Static wrappers around Android framework calls. */
public abstract class AndroidApiCompat {
    /**
     * Gives the same result as createAsyncHandler: both build the handler with
     * Handler.createAsync, so its messages are not held back by synchronization barriers.
     */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /** Returns a {@link Handler} whose messages are asynchronous. */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * The parameter is typed Object and cast to Icon, so any other argument throws
     * ClassCastException.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static PrecomputedText.Params getTextMetricsParams(ReplayContinuation composeText) {
        return composeText.getTextMetricsParams();
    }

    public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration config) {
        return config.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int heightPx) {
        view.setFirstBaselineToTopHeight(heightPx);
    }

    /**
     * The four cutout wrappers each return one edge's safe inset in pixels.
     */
    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    /**
     * Posts the task after {@code delayMillis} under the token "retry_token", so that all such
     * tasks can be removed together.
     */
    public static boolean postDelayedWithToken(Handler handler, RetryTask retryTask,
            long delayMillis) {
        // RetryTask is posted as the Runnable. Handler.removeCallbacksAndMessages("retry_token")
        // clears every pending task posted with this token. The result is false when the handler
        // could not queue the task, for example because its looper is quitting.
        return handler.postDelayed(retryTask, "retry_token", delayMillis);
    }
}
