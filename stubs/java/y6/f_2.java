// Stand-in for R8's y6.f_2 = kotlin.text.StringsKt: S isBlank, n0 take, o0 takeLast, p0 trim.
package y6;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static boolean S(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String n0(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String o0(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    public static CharSequence p0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
