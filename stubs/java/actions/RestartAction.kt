// Stand-in: R8-merged restart lambda re-running AppUtils.drawComposable with its arguments.
package actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.AppUtils
import runtime.GroupComposer

class RestartAction(
    private val modifier: Modifier,
    private val drawModifier: Function1<*, *>,
    private val changed: Int,
    private val id: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AppUtils.drawComposable(modifier, drawModifier, GroupComposer(composer), y0.d_2.Y(changed or 1))
}
