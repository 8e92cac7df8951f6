// Stand-in for R8's x2.a_2: b is CreationExtras.Empty.
package x2;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
