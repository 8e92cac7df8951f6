// Stand-in for R8's merged S6.d_2: A = Room's getColumnIndexOrThrow, c = LazyColumn as compiled, R = the
// composition's Resources, y = an icon getter (Person).
package S6;

import android.content.res.Resources;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.Resources_androidKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class d_2 {
    private d_2() {
    }

    public static int A(SQLiteStatement stmt, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(stmt, name);
    }

    public static void c(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical arrangement, Alignment.Horizontal alignment, FlingBehavior fling,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, arrangement, alignment, fling,
                userScrollEnabled, content, composer, changed, defaults);
    }

    public static Resources R(Composer composer) {
        return Resources_androidKt.resources(composer, 0);
    }

    public static ImageVector y() {
        return PersonKt.getPerson(Icons.Filled.INSTANCE);
    }
}
