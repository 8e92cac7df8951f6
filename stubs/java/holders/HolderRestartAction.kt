// Stand-in: R8-merged restart lambda re-running AppUtils.provideThemedContent with its arguments.
package holders

import androidx.compose.runtime.Composer
import app.util.AppUtils
import composable.ComposableBlock
import runtime.GroupComposer

class HolderRestartAction(private val content: ComposableBlock, private val changed: Int, private val id: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AppUtils.provideThemedContent(content, GroupComposer(composer), y0.d_2.Y(changed or 1))
}
