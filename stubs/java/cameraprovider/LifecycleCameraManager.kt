// Stand-in for the device's camera (the R8-renamed lifecycle camera provider). No camera runs under Robolectric: the
// back camera "sees" the image file named by the system property `calmetia.camera.image` (PNG or JPEG, read anew for
// each frame). While the use cases are bound and their lifecycle is started, every 200 ms one frame (the image's
// luminance) goes to the bound analysis use case through the program's own frame step, app.camera.CameraTask;
// the next frame waits until that one's analysis completed. With no file or an unreadable one, no frame comes.
package cameraprovider

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.camera.AnalysisUseCase
import app.camera.CallbackAdapter
import app.camera.CameraTask
import app.camera.FrameImage
import app.camera.FrameImageInfo
import app.camera.FramePlane
import core.TagBundle
import futures.ResultCompleter
import futureutils.PendingResult
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class LifecycleCameraManager(val context: Context) {
    var mode = 0
    val cameraRepository = Repository()

    @Volatile private var frames: Thread? = null

    inner class Repository {
        fun unbindAll() {
            frames?.interrupt()
            frames = null
        }
    }

    fun bindToLifecycle(owner: LifecycleOwner, lens: String, vararg useCases: Any): LifecycleCameraManager {
        val analysis = useCases.filterIsInstance<AnalysisUseCase>().firstOrNull() ?: return this
        val lifecycle = owner.lifecycle
        val thread = Thread {
            try {
                while (!Thread.currentThread().isInterrupted && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    Thread.sleep(200)
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) continue
                    val frame = readFrame() ?: continue
                    val done = ResultCompleter()
                    analysis.executor!!.execute(CameraTask(analysis.dispatcher, frame, Matrix(), frame,
                        Rect(0, 0, frame.width, frame.height), CallbackAdapter(analysis.analyzer!!), done))
                    done.future.get(10, TimeUnit.SECONDS)
                }
            } catch (e: Exception) {
                // Unbound, or the analysis executor was shut down with its screen.
            }
        }
        thread.isDaemon = true
        frames = thread
        thread.start()
        return this
    }

    /** The image file's luminance as a frame, or null when there is no readable image. */
    private fun readFrame(): FrameImage? {
        val path = System.getProperty("calmetia.camera.image") ?: return null
        val image = try { ImageIO.read(File(path)) } catch (e: Exception) { null }
        if (image == null) {
            Log.w("CameraStandIn", "no readable image at $path")
            return null
        }
        val luminance = ByteArray(image.width * image.height)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val rgb = image.getRGB(x, y)
            luminance[y * image.width + x] =
                ((299 * (rgb shr 16 and 255) + 587 * (rgb shr 8 and 255) + 114 * (rgb and 255)) / 1000).toByte()
        }
        return FrameImage(image.width, image.height, arrayOf(FramePlane(ByteBuffer.wrap(luminance), image.width)),
            FrameImageInfo(TagBundle.EMPTY, System.nanoTime()))
    }

    companion object {
        fun setCameraMode(camera: LifecycleCameraManager, mode: Int) {
            camera.mode = mode
        }

        /** The back camera's provider, ready at once. */
        fun getInstance(context: Context) = PendingResult(LifecycleCameraManager(context.applicationContext))
    }
}
