// Stand-in: the R8-renamed ZXing names the scanner's frame step (app.camera.CameraTask) decodes with, handed on to
// ZXing core (served): a grayscale frame, the binary image, the "no code" exception and the multi-format reader.
package decoding

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result

typealias BinaryImage = BinaryBitmap

typealias CodeNotFoundException = NotFoundException

/** A frame's luminance plane, [width] by [height] from its top left corner. */
fun GrayscaleSource(data: ByteArray, dataWidth: Int, dataHeight: Int, width: Int, height: Int) =
    PlanarYUVLuminanceSource(data, dataWidth, dataHeight, 0, 0, width, height, false)

/** ZXing's MultiFormatReader; [readers] is set once hints were given. */
class MultiReader {
    private val reader = MultiFormatReader()
    var readers: Any? = null

    fun setHints(hints: Map<DecodeHintType, *>?) {
        reader.setHints(hints)
        readers = reader
    }

    fun decode(image: BinaryBitmap): Result = reader.decodeWithState(image)
}
