/*
 * Serves as the result of a Compose DisposableEffect: on dispose it turns off filtering of touches
 * when obscured on the stored View. Every kind value runs the same call, so kind has no effect on
 * the result.
 */
package app.ui.wallet;

import android.view.View;
import androidx.compose.runtime.DisposableEffectResult;

public final class TouchFilterDisposable implements DisposableEffectResult {
    public final View view;
    public final int kind;

    public TouchFilterDisposable(View view, int id) {
        this.kind = id;
        this.view = view;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.view.setFilterTouchesWhenObscured(false);
                return;
            case 1:
                this.view.setFilterTouchesWhenObscured(false);
                return;
            default:
                this.view.setFilterTouchesWhenObscured(false);
                return;
        }
    }
}
