/*
 * Passes the captured text, hint, enabled and checked flags and Context to
 * AssetColors.showAssetToggle. The flags get bit 0 set and run through updateChangedFlags, while
 * size is passed unchanged as the final argument. The Object-typed invoke unboxes its arguments,
 * and the int it receives is not used.
 */
package app.ui.wallet;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final String text;
    public final String hint;
    public final boolean enabled;
    public final boolean checked;
    public final Context context;
    public final int flags;
    /**
     * Unlike flags, this value is not altered before the call.
     */
    public final int size;

    public ToggleContentLambda(String text, String hint, boolean enabled, boolean checked, Context context, int flags, int size) {
        this.text = text;
        this.hint = hint;
        this.enabled = enabled;
        this.checked = checked;
        this.context = context;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Integer) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        AssetColors.showAssetToggle(this.text, this.hint, this.enabled, this.checked, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.size);
    }
}
