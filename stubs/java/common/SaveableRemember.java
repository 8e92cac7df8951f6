// Stand-in: rememberSaveable(inputs, saver, init) under a readable name.
package common;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;
import runtime.GroupComposer;

public final class SaveableRemember {
    private SaveableRemember() {
    }

    public static Object remember(Object[] inputs, Saver<Object, Object> saver, Function0<Object> init,
                                  GroupComposer composer, int changed, int defaults) {
        // The key is always null, so rememberSaveable keys the saved value by the composite key
        // hash.
        return RememberSaveableKt.rememberSaveable(inputs, saver, null, init, composer.getComposer(), changed, defaults);
    }
}
