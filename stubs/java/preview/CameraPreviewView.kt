// Stand-in: the camera preview view (R8-renamed PreviewView), a plain dark view; the camera stand-in draws no preview.
package preview

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout

class CameraPreviewView(context: Context) : FrameLayout(context) {
    init {
        setBackgroundColor(Color.BLACK)
    }

    /** What the preview use case draws into: this view. */
    fun getSurfaceProvider(): Any = this
}
