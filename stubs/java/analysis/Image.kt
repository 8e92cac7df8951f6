// Stand-in: the scanner's frame analyzer (an R8-renamed name): the reader each frame is decoded with and the callback
// that gets the decoded text. The camera stand-in (cameraprovider.LifecycleCameraManager) hands it every frame.
package analysis

import decoding.MultiReader

class Image(val callback: Any) {
    val reader: Any = MultiReader()
}
