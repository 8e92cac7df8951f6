// Stand-in: makes a new saveable-state holder under the registry (id is R8's merged-class selector).
package factories

import androidx.compose.runtime.saveable.SaveableStateRegistry
import holders.SaveableHolder

class HolderFactory(private val parent: SaveableStateRegistry?, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = SaveableHolder(parent, null)
}
