// Stand-in for R8's d.b_2 = androidx.activity's OnContextAvailableListener, whose method a() receives the activity.
package d;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(b.m_2 activity);

    @Override
    default void onContextAvailable(Context context) {
        a((b.m_2) context);
    }
}
