// Stand-in: androidx.core's per-view UnhandledKeyEventManager state (R8 moved it into app.util).
package app.util

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference

class UnhandledKeyState {
    var pendingViews: java.util.WeakHashMap<View, Boolean>? = null
    var capturedKeys: SparseArray<WeakReference<View>>? = null
    var lastEvent: WeakReference<KeyEvent>? = null
}
