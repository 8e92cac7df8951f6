// Stand-in for R8's merged material3 bag u0.g1: s/q = MaterialTheme.typography/colorScheme, b Button,
// l TextButton, j OutlinedButton, h IconButton, c Card, g HorizontalDivider, m cardColors(container),
// p RadioButtonDefaults.colors, o SwitchDefaults.colors(thumb, track); composables as compiled.
package u0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonDefaults;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class g1 {
    private static final MethodHandle DIVIDER = Mh.find(DividerKt.class, "HorizontalDivider-9IZ8Weo", Modifier.class,
            float.class, long.class, Composer.class, int.class, int.class);
    private static final MethodHandle CARD_COLORS = Mh.find(CardDefaults.class, "cardColors-ro_MJ88", long.class,
            long.class, long.class, long.class, Composer.class, int.class, int.class);
    private static final MethodHandle RADIO_COLORS = Mh.find(RadioButtonDefaults.class, "colors-ro_MJ88", long.class,
            long.class, long.class, long.class, Composer.class, int.class, int.class);
    private static final MethodHandle SWITCH_COLORS = Mh.find(SwitchDefaults.class, "colors-V1nXRL4", long.class,
            long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class, long.class,
            long.class, long.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class,
            int.class);

    private g1() {
    }

    public static Typography s(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 6);
    }

    public static ColorScheme q(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues padding, MutableInteractionSource source,
            Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, padding, source, content, composer,
                changed, defaults);
    }

    public static void l(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues padding, MutableInteractionSource source,
            Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, source, content,
                composer, changed, defaults);
    }

    public static void j(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues padding, MutableInteractionSource source,
            Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, padding, source, content,
                composer, changed, defaults);
    }

    public static void h(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource source, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, source, content, composer, changed, defaults);
    }

    public static void c(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, defaults);
    }

    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Mh.call(DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }

    /** CardDefaults.cardColors(containerColor = container) */
    public static CardColors m(long container, Composer composer, int changed) {
        // Unlike cardColors, only the container colour is passed: defaults 14 sets bits 1 to 3, so
        // contentColor and both disabled colours keep CardDefaults' values and their 0L
        // placeholders are ignored; only bits 1 to 3 of the caller's changed mask are kept.
        return (CardColors) Mh.call(CARD_COLORS, CardDefaults.INSTANCE, container, 0L, 0L, 0L, composer,
                (changed & 14) | 3072, 14);
    }

    /** RadioButtonDefaults.colors(selected, unselected, disabledSelected, disabledUnselected) */
    public static RadioButtonColors p(long selected, long unselected, long disabledSelected, long disabledUnselected,
            Composer composer, int defaults) {
        return (RadioButtonColors) Mh.call(RADIO_COLORS, RadioButtonDefaults.INSTANCE, selected, unselected,
                disabledSelected, disabledUnselected, composer, 0, defaults);
    }

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor) */
    public static SwitchColors o(long checkedThumb, long checkedTrack, Composer composer) {
        // Of SwitchDefaults.colors' sixteen colours only the first two are taken: 65532 is 0xFFFC,
        // with bits 2 to 15 set, so the other fourteen keep their defaults and their 0L
        // placeholders are ignored; both changed masks are 0.
        return (SwitchColors) Mh.call(SWITCH_COLORS, SwitchDefaults.INSTANCE, checkedThumb, checkedTrack, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 65532);
    }
}
