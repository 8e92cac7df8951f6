// Stand-in for R8's u0.y_2 = material3 ButtonDefaults: field a = ContentPadding, a(...) = buttonColors.
package u0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class y_2 {
    public static final PaddingValues a = ButtonDefaults.INSTANCE.getContentPadding();

    private static final MethodHandle COLORS = Mh.find(ButtonDefaults.class, "buttonColors-ro_MJ88", long.class,
            long.class, long.class, long.class, Composer.class, int.class, int.class);

    private y_2() {
    }

    public static ButtonColors a(long container, long content, long disabledContainer, long disabledContent,
            Composer composer, int defaults) {
        // Changed flags are fixed at 0 rather than taken from the caller, so Compose compares each
        // colour itself.
        return (ButtonColors) Mh.call(COLORS, ButtonDefaults.INSTANCE, container, content, disabledContainer,
                disabledContent, composer, 0, defaults);
    }
}
