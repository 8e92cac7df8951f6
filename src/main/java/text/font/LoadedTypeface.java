/*
 * Value wrapper around a platform Typeface, exposed through getValue.
 */
package text.font;

import android.graphics.Typeface;

import state.ValueState;

public final class LoadedTypeface implements ValueState {

    public final Object typeface;
    public final boolean loaded;

    public LoadedTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Always true here; the resolver caches only loaded entries.
        this.loaded = true;
    }

    @Override
    public Object getValue() {
        return this.typeface;
    }
}
