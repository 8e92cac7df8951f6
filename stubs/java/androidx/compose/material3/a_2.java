// Stand-in for R8's androidx.compose.material3.a_2 = SwitchKt: a = Switch as compiled.
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent,
            boolean enabled, SwitchColors colors, MutableInteractionSource source, Composer composer, int changed,
            int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, source, composer, changed,
                defaults);
    }
}
