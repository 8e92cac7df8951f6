// Stand-in: R8-merged composable lambda that shows content with the holder (id is the merged-class selector).
package actions

import androidx.compose.runtime.Composer
import composable.ComposableBlock

class ContentAction(private val holder: Any?, private val id: Int, private val content: ComposableBlock) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(holder, composer, 0)
        }
    }
}
