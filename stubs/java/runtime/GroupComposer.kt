// Stand-in: the Composer calls of app.util.AppUtils under their readable names, handing on to androidx.compose.runtime.Composer.
@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

class GroupComposer(val composer: Composer) {
    fun startRestartGroup(key: Int) {
        composer.startRestartGroup(key)
    }

    fun changed(value: Any?): Boolean = composer.changed(value)

    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)

    fun isSkipping(): Boolean = composer.skipping

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    fun <T> consume(local: CompositionLocal<T>): T = composer.consume(local)

    fun rememberedValue(): Any? = composer.rememberedValue()

    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
}

/** The restart scope of a group: setting updateBlock registers it as the recompose block. */
class RestartScope(private val scope: ScopeUpdateScope) {
    var updateBlock: ((Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) scope.updateScope(value)
        }
}
