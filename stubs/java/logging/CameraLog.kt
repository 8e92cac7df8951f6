// Stand-in: the camera library's logger and thread check (R8-renamed), handed on to android.util.Log.
package logging

import android.os.Looper
import android.util.Log

object CameraLog {
    fun checkMainThread() = check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }

    fun warn(tag: String, message: String) = Log.w(tag, message)

    fun error(tag: String, message: String) = Log.e(tag, message)
}
