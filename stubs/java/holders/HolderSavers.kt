// Stand-in: the save half of the holder's Saver (the holder's saved values).
package holders

import androidx.compose.runtime.saveable.SaverScope

object HolderSavers {
    @JvmField
    val DEFAULT: (SaverScope, Any?) -> Any? = { _, holder -> (holder as SaveableHolder).performSave() }
}
