// Stand-in: the R8-merged callback the scanner's analyzer calls with each decoded text. Kind 2 (the only kind called)
// hands the first text to [onResult] on [handler]'s thread; later frames' texts are dropped once [handled] is set.
package scanner

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

class ScanCallback(
    val handled: AtomicBoolean,
    val handler: Handler,
    val onResult: (String) -> Unit,
    val kind: Int,
) {
    operator fun invoke(text: String) {
        if (handled.compareAndSet(false, true)) handler.post { onResult(text) }
    }
}
