/*
 * Callback that writes one fixed int into a shared MutableIntState, with the value chosen by the
 * variant given at construction. Several instances with different variants can drive the same
 * state, and repeated invokes write the same value.
 */
package app.wallet;

public final class SetSyncModeAction implements q6.a_2 {
    public final androidx.compose.runtime.MutableIntState $mode$delegate;
    public final int variant;

    public SetSyncModeAction(androidx.compose.runtime.MutableIntState mutableState2, int i) {
        this.variant = i;
        this.$mode$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Each variant writes a fixed int through setIntValue: 0 writes 2, 1 writes 0, 2 writes 4, any other
        // writes 3.
        switch (this.variant) {
            case 0:
                this.$mode$delegate.setIntValue(2);
                return c6.r_2.a;
            case 1:
                this.$mode$delegate.setIntValue(0);
                return c6.r_2.a;
            case 2:
                this.$mode$delegate.setIntValue(4);
                return c6.r_2.a;
            // Any variant above 2 or below 0 lands here.
            default:
                this.$mode$delegate.setIntValue(3);
                return c6.r_2.a;
        }
    }
}
