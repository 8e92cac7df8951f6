// Stand-in for the R8-merged library class b1.c_2; as the base of app.uri's value classes it adds nothing;
// k = dagger's Preconditions.checkNotNullFromProvides, k0 = Int.sp (TextUnit packed as Long), f0 = an icon getter (ArrowUpward).
package b1;

public class c_2 {
    public static <T> T k(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    public static long k0(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector f0() {
        return androidx.compose.material.icons.filled.ArrowUpwardKt.getArrowUpward(
                androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
