// Stand-in for R8's y6.m_2 = kotlin.text.StringsKt (number parsing): F toLongOrNull.
package y6;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static Long F(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
