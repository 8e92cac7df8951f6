// Stand-in: a saveable-state holder that is itself a registry, saving what its parent registry can save.
package holders

import androidx.compose.runtime.saveable.SaveableStateRegistry

class SaveableHolder(parent: SaveableStateRegistry?, restored: Map<String, List<Any?>>?) :
    SaveableStateRegistry by SaveableStateRegistry(restored, { parent?.canBeSaved(it) ?: true })
