// Stand-in: Saver(save, restore) under a readable name (id is R8's merged-class selector).
package saver

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNUSED_PARAMETER")
fun SaverPair(save: (SaverScope, Any?) -> Any?, id: Int, restore: (Any) -> Any?): Saver<Any, Any> =
    Saver(save = { save(this, it) }, restore = restore)
