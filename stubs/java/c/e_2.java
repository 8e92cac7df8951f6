// Stand-in for R8's c.e_2 = androidx.activity.compose's default content layout params (a).
package c;

import android.view.ViewGroup;

public final class e_2 {
    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private e_2() {
    }
}
