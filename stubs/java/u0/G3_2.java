// Stand-in for R8's u0.G3_2 = material3 TextKt: b = Text(String, ...) as compiled (composer and masks last).
package u0;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class G3_2 {
    private static final MethodHandle TEXT = Mh.find(TextKt.class, "Text--4IGK_g", String.class, Modifier.class,
            long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
            TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class,
            Composer.class, int.class, int.class, int.class);

    private G3_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        Mh.call(TEXT, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
                changed1, defaults);
    }
}
