// Stand-in: the camera library's configuration names (R8-renamed): an immutable options bundle, the preview and
// analysis configurations over it, the output-size check, and a frame's tag bundle.
package core

import android.util.Size
import builders.MutableOptions

class OptionsBundle(val options: Map<String, Any?>) {
    companion object {
        fun from(options: MutableOptions) = OptionsBundle(LinkedHashMap(options.options))
    }
}

open class UseCaseConfig(val bundle: OptionsBundle)

class PreviewConfig(bundle: OptionsBundle) : UseCaseConfig(bundle)

class AnalysisConfig(bundle: OptionsBundle) : UseCaseConfig(bundle) {
    companion object {
        const val ANALYSIS_STRATEGY = "camerax.core.imageAnalysis.backpressureStrategy"
    }
}

object ImageOutputConfig {
    const val TARGET_RESOLUTION = "camerax.core.imageOutput.targetResolution"

    /** A target resolution, where one is set, is a size. */
    fun validate(config: UseCaseConfig) =
        require(config.bundle.options[TARGET_RESOLUTION].let { it == null || it is Size }) { "Target resolution is no size" }
}

class TagBundle {
    companion object {
        val EMPTY = TagBundle()
    }
}
