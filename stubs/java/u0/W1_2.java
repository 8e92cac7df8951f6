// Stand-in for R8's u0.W1_2 = material3 OutlinedTextFieldDefaults: a = INSTANCE, c = colors(focusedText, unfocusedText,
// cursor, focusedBorder, unfocusedBorder) as compiled, the last int being colors' first defaults mask (a set bit keeps
// that colour's default).
package u0;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class W1_2 {
    public static final OutlinedTextFieldDefaults a = OutlinedTextFieldDefaults.INSTANCE;

    /** colors-0hiis_0 takes 43 parameters: ten colours, the selection colours, then 32 colours. */
    private static final MethodHandle COLORS;

    static {
        List<Class<?>> params = new ArrayList<>();
        for (int i = 0; i < 43; i++) {
            params.add(i == 10 ? TextSelectionColors.class : long.class);
        }
        params.add(Composer.class);
        params.addAll(Arrays.asList(int.class, int.class, int.class, int.class, int.class, int.class, int.class));
        COLORS = Mh.find(OutlinedTextFieldDefaults.class, "colors-0hiis_0", params.toArray(new Class<?>[0]));
    }

    private W1_2() {
    }

    public static TextFieldColors c(long focusedText, long unfocusedText, long cursor, long focusedBorder,
            long unfocusedBorder, Composer composer, int defaults) {
        List<Object> args = new ArrayList<>();
        args.add(a);
        for (int i = 0; i < 43; i++) {
            args.add(i == 10 ? null : (Object) 0L);
        }
        args.set(1, focusedText);
        args.set(2, unfocusedText);
        args.set(9, cursor);
        args.set(12, focusedBorder);
        args.set(13, unfocusedBorder);
        args.add(composer);
        // Changed masks: nothing known; defaults: the caller's mask for the first 31, every later colour defaulted.
        args.addAll(Arrays.asList(0, 0, 0, 0, 0, defaults, 0xFFF));
        return (TextFieldColors) Mh.call(COLORS, args.toArray());
    }
}
