// Stand-in: small helpers R8 merged into one class (async main Handler, packing two ints, int equality).
package helpers

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object CommonHelpers {
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    @JvmStatic
    fun packInts(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)

    @JvmStatic
    fun valueEquals(a: Int, b: Int): Boolean = a == b
}
