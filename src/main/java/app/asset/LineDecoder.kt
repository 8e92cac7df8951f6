package app.asset

import app.settings.MappingLambda
import io.calmetia.core.bridge.NativeBridge

// Mode 0 and 1 decode the third '|'-separated field of a line to bytes (mode 1 accepts a null line);
// any other mode turns an address into its scriptPubKey, joined to text.
internal class LineDecoder(
    private val store: AssetManager,
    private val mode: Int,
) : (String?) -> Any? {
    /**
     * Mode 0 requires a non-null line and throws on null. With limit 3, the third field keeps any
     * later '|'. Fewer than three fields gives null.
     */
    override fun invoke(line: String?): Any? =
        when (mode) {
            0 ->
                line!!.split("|", limit = 3).getOrNull(2)?.let { prev ->
                    store.hexToBytes(prev)
                }
            1 ->
                line?.split("|", limit = 3)?.getOrNull(2)?.let { prev ->
                    store.hexToBytes(prev)
                }
            else ->
                NativeBridge.addressToScriptPubKey(line!!)?.let { script ->
                    script.joinToString(separator = "", transform = MappingLambda(17))
                }
        }
}
