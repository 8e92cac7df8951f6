// Stand-in: LocalSaveableStateRegistry under a readable name.
package saveable

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

object SaveableLocals {
    @JvmField
    val registry = LocalSaveableStateRegistry
}
