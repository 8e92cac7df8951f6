// Stand-in: the camera library's classes that R8 moved into app.camera (analyzer state, frames, use cases, lens),
// as app.camera.CameraTask calls them. Frames come from the camera stand-in, cameraprovider.LifecycleCameraManager.
package app.camera

import android.graphics.Matrix
import android.graphics.Rect
import analysis.Image
import core.AnalysisConfig
import core.PreviewConfig
import core.TagBundle
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** The analysis use case's dispatch state: frames reach the analyzer only while it is attached. */
class AnalyzerDispatcher {
    @Volatile var attached = true
    var ignoreRotation = false
    var relativeRotation = 0
}

/** When and how a frame was taken. */
class FrameImageInfo(val tagBundle: TagBundle, val timestamp: Long)

/** One plane of a frame: its bytes and the length of a row in them. */
class FramePlane(val buffer: ByteBuffer, val rowStride: Int)

/** A camera frame in YUV form; only its luminance plane (plane 0) carries data here. */
class FrameImage(val width: Int, val height: Int, val planes: Array<FramePlane>, val imageInfo: FrameImageInfo) {
    @Volatile var closed = false

    fun close() {
        closed = true
    }
}

/** The frame's info as handed to the analyzer. */
class FrameInfo(val tagBundle: TagBundle, val timestamp: Long, val rotationDegrees: Int, val sensorToBuffer: Matrix?)

/** A frame as the analyzer gets it; closing it closes the camera's frame. */
class CroppedFrameImage(frame: FrameImage?, val cropRect: Rect?, val info: FrameInfo) {
    val image = frame!!
    val lock = Any()
    val width get() = image.width
    val height get() = image.height

    fun close() = image.close()
}

class PreviewUseCase(val config: PreviewConfig) {
    var surfaceProviderExecutor: Executor? = null
    var target: Any? = null

    /** The view the preview draws into. */
    fun setSurfaceProvider(provider: Any?) {
        target = provider
    }

    companion object {
        val DEFAULT_EXECUTOR = Executor { it.run() }
    }
}

class AnalysisUseCase(val config: AnalysisConfig) {
    val dispatcher = AnalyzerDispatcher()
    var executor: Executor? = null
    var analyzer: Image? = null

    fun setAnalyzer(executor: Executor, analyzer: Image) {
        this.executor = executor
        this.analyzer = analyzer
    }
}

object CameraSelection {
    const val DEFAULT_BACK_CAMERA = "back"
}
