// Stand-in for R8's merged Y2.t_2: V = kotlin ResultKt.throwOnFailure, l = ResultKt.createFailure,
// r = an icon getter (AutoMirrored ArrowBack).
package Y2;

public final class t_2 {
    private t_2() {
    }

    public static void V(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object l(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector r() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(
                androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}
