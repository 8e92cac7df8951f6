/*
 * Callback that, on each invoke, reads the current progress fraction and returns it passed through
 * s0.g_2.f with bounds 0f and 1f.
 */
package app.wallet;

import app.uri.SyncProgressInfo;

public final class ProgressFraction implements q6.a_2 {
    public final SyncProgressInfo $current;
    public final int variant;

    public ProgressFraction(SyncProgressInfo syncProgressInfo, int i) {
        this.variant = i;
        this.$current = syncProgressInfo;
    }

    @Override
    public final Object invoke() {
        // Both arms are identical, so variant has no effect on the result.
        switch (this.variant) {
            case 0:
                return s0.g_2.f(this.$current.getProgressFraction(), 0f, 1f);
            default:
                return s0.g_2.f(this.$current.getProgressFraction(), 0f, 1f);
        }
    }
}
