// Stand-in: the restore half of the holder's Saver (id is R8's merged-class selector).
package holders

import androidx.compose.runtime.saveable.SaveableStateRegistry

@Suppress("UNCHECKED_CAST")
class HolderRestorer(private val parent: SaveableStateRegistry?, private val id: Int) : (Any) -> Any? {
    override fun invoke(saved: Any): Any? = SaveableHolder(parent, saved as Map<String, List<Any?>>)
}
