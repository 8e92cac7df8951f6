package settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** The settings screens' category card and row as the tree's display parts call them: the settings list's own. */
object SettingsComponents {
    fun SettingsCategory(title: String, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int) =
        app.settings.SettingsCategory(title, content, composer, changed)

    fun SettingsItem(icon: ImageVector, iconBackground: Long, title: String, subtitle: String?, onClick: Function0<*>,
            titleColor: Long, trailing: Function2<Composer, Int, Any?>?, composer: Composer, changed: Int, defaults: Int) =
        app.settings.SettingsItem(icon, iconBackground, title, subtitle, onClick, titleColor, trailing, composer, changed, defaults)
}
