// Stand-in for R8's u0.Y_2 = material3 ChipKt: a = FilterChip(selected, onClick, label, ...) as compiled.
package u0;

import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Y_2 {
    private Y_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(boolean selected, Function0<?> onClick, Object label, Object modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Object shape, Object colors, Object elevation, Object border,
            Object interactionSource, Composer composer, int changed, int changed1, int defaults) {
        ChipKt.FilterChip(selected, (Function0<kotlin.Unit>) onClick, (Function2<Composer, Integer, kotlin.Unit>) label,
                (androidx.compose.ui.Modifier) modifier, enabled, (Function2<Composer, Integer, kotlin.Unit>) leadingIcon,
                (Function2<Composer, Integer, kotlin.Unit>) trailingIcon, (androidx.compose.ui.graphics.Shape) shape,
                (androidx.compose.material3.SelectableChipColors) colors,
                (androidx.compose.material3.SelectableChipElevation) elevation,
                (androidx.compose.foundation.BorderStroke) border,
                (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource, composer, changed,
                changed1, defaults);
    }
}
