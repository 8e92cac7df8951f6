package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support.AppColors

// The settings screens' rows. The compiled callers pass composer and flags themselves, so each entry
// point runs its composable body with the caller's composer.

@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Composer, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

// A plain generic cast: Kotlin's own function cast checks the arity, and a composable lambda holds many.
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T

/** A titled card that holds one category's rows. */
fun SettingsCategory(title: String, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int) {
    val rows: @Composable ColumnScope.() -> Unit = uncheckedCast(content)
    runComposable(composer) { SettingsCategoryCard(title, rows) }
}

/** A row with a coloured icon badge, title, subtitle and an optional trailing control; a click runs [onClick]. */
fun SettingsItem(icon: ImageVector, iconBackground: Long, title: String, subtitle: String?, onClick: Function0<*>,
        titleColor: Long, trailing: Function2<Composer, Int, Any?>?, composer: Composer, changed: Int, defaults: Int) {
    val color = if (defaults and 32 != 0) Color.Unspecified else Color(titleColor.toULong())
    @Suppress("UNCHECKED_CAST")
    val end = trailing as (@Composable () -> Unit)?
    runComposable(composer) { SettingsItemRow(icon, Color(iconBackground.toULong()), title, subtitle, { onClick() }, color, trailing = end) }
}

/** A row that opens a link: tinted icon, title and the link text. */
fun SettingsLinkItem(icon: ImageVector, tint: Long, title: String, link: String, onClick: Function0<*>,
        composer: Composer, changed: Int) {
    runComposable(composer) { SettingsLinkRow(icon, Color(tint.toULong()), title, link, { onClick() }) }
}

/** The thin line between two rows of a category. */
fun SettingsDivider(changed: Int, composer: Composer) {
    runComposable(composer) { SettingsRowDivider() }
}

/** A category card as the readable screens call it (the compiled callers' entry point has this JVM name). */
@Composable
@JvmName("SettingsCategoryCardOf")
fun SettingsCategory(title: String, content: @Composable ColumnScope.() -> Unit) = SettingsCategoryCard(title, content)

@Composable
fun SettingsCategoryCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, color = Color(AppColors.accent.toULong()), style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(start = 4.dp, bottom = 8.dp))
        Card(shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color(AppColors.headerBackground.toULong()))) {
            Column(content = content)
        }
    }
}

@Composable
fun SettingsItemRow(icon: ImageVector, iconBackground: Color, title: String, subtitle: String?, onClick: () -> Unit,
        titleColor: Color = Color.Unspecified, label: (@Composable () -> Unit)? = null, trailing: (@Composable () -> Unit)? = null) =
    SettingsItemRow(icon, iconBackground, title, subtitle, onClick, titleColor, Color(AppColors.secondaryText.toULong()), trailing, label)

/** The row with its subtitle in [subtitleColor]. */
@Composable
fun SettingsItemRow(icon: ImageVector, iconBackground: Color, title: String, subtitle: String?, onClick: () -> Unit,
        titleColor: Color, subtitleColor: Color, trailing: (@Composable () -> Unit)?, label: (@Composable () -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(36.dp).background(iconBackground, RoundedCornerShape(8.dp)), contentAlignment = Alignment.Center) {
            Icon(icon, null, Modifier.size(20.dp), tint = Color.White)
        }
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            // A tree's label ([label]) takes the title's place.
            if (label != null) label() else Text(title, color = titleColor, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, color = subtitleColor, style = MaterialTheme.typography.bodySmall)
            }
        }
        if (trailing != null) trailing()
    }
}

@Composable
fun SettingsLinkRow(icon: ImageVector, tint: Color, title: String, link: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(24.dp), tint = tint)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            Text(link, color = Color(AppColors.accent.toULong()), style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun SettingsRowDivider() {
    HorizontalDivider(Modifier.padding(start = 68.dp), thickness = 0.5.dp, color = Color(AppColors.Subtle.toULong()))
}

/** A row as the readable settings contents call it: packed [iconTint], and [leadingContent] as the row's control. */
@Composable
fun MenuItem(icon: ImageVector, iconTint: Long, title: String, subtitle: String?, onClick: () -> Unit,
        leadingContent: (@Composable () -> Unit)? = null) =
    SettingsItemRow(icon, Color(iconTint.toULong()), title, subtitle, onClick, trailing = leadingContent)

/** The line that closes a row of a readable settings content. */
@Composable
fun ListSectionEnd() = SettingsRowDivider()
