/*
 * Shows a language chip that opens a bottom-sheet picker and persists the chosen language tag in
 * shared preferences. On Android 13+ it also hands the choice to LocaleManager, then recreates the
 * hosting Activity. loadSavedLanguage turns the stored tag back into an AppLanguage, trying an
 * exact match and then a base-language match. wrapContext uses that same lookup to build a context
 * whose configuration carries the saved locale.
 */
package app.language

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import languages.AppLanguage
import languages.AppLanguages
import app.support.AppColors
import java.util.Locale

@Composable
fun LanguageSwitcher(modifier: Modifier = Modifier, tint: Color = Color.White) {
    val context = LocalContext.current
    var showSheet by remember { mutableStateOf(false) }
    // remember has no keys, so preferences are read once; the label changes only after the
    // composition is rebuilt, as happens when applyLanguage recreates an Activity.
    val selected = remember { loadSavedLanguage(context) }
    val configuration = LocalConfiguration.current
    val locale = remember(configuration) {
        // If the first configured locale can't be read or is null, the JVM default locale is used
        // instead.
        runCatching { configuration.locales.get(0) }.getOrNull() ?: Locale.getDefault()
    }

    if (showSheet) {
        LanguagePicker(
            current = selected,
            onSelect = { lang ->
                showSheet = false
                applyLanguage(context, lang)
            },
            onDismiss = { showSheet = false }
        )
    }

    Surface(
        color = Color.Transparent,
        shape = RoundedCornerShape(20.dp),
        border = androidx.compose.foundation.BorderStroke(1.dp, tint.copy(alpha = 0.25f)),
        modifier = modifier.clickable { showSheet = true }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Language,
                contentDescription = "Change language",
                tint = tint.copy(alpha = 0.75f),
                modifier = Modifier.size(16.dp)
            )
            // The saved language's name wins; otherwise the current locale names itself, e.g. a
            // French locale shows "français"; a blank or failed name falls back to a dash.
            Text(
                text = selected?.displayName
                    ?: runCatching { locale.getDisplayLanguage(locale) }.getOrNull()?.takeIf { it.isNotBlank() }
                    ?: "—",
                style = MaterialTheme.typography.labelLarge,
                color = tint.copy(alpha = 0.85f)
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguagePicker(
    current: AppLanguage?,
    onSelect: (AppLanguage?) -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        Column(modifier = Modifier.padding(bottom = 32.dp)) {
            Text(
                "Language",
                fontSize = 18.sp,
                fontWeight = FontWeight.W800,
                color = Color(AppColors.OnSurface.toULong()),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp)
            )
            LazyColumn {
                // The "System default" row passes null, which applyLanguage stores as "system"; it
                // is marked selected exactly when no saved language matched.
                item {
                    LanguageOption(
                        name = "System default",
                        sub = null,
                        selected = current == null,
                        onClick = { onSelect(null) }
                    )
                }
                items(AppLanguages.all) { lang ->
                    LanguageOption(
                        name = lang.displayName,
                        sub = lang.nativeName.takeIf { it != lang.displayName },
                        selected = current?.tag == lang.tag,
                        onClick = { onSelect(lang) }
                    )
                }
            }
        }
    }
}

@Composable
fun LanguageOption(
    name: String,
    sub: String?,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take all remaining width, pushing the check icon to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                name,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = if (selected) FontWeight.W700 else FontWeight.W500
                ),
                color = MaterialTheme.colorScheme.onSurface
            )
            if (sub != null) {
                Text(
                    sub,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            }
        }
        if (selected) {
            Icon(
                Icons.Default.Check,
                contentDescription = stringResource(2131820937),
                tint = Color(AppColors.Accent.toULong()),
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

// ── Apply language ─────────────────────────────────────────

fun applyLanguage(context: Context, language: AppLanguage?) {
    // Null is stored as the "system" sentinel, which loadSavedLanguage maps back to null.
    val tag = language?.tag ?: "system"
    runCatching {
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background; any failure is swallowed so the locale is still applied.
        context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
            .edit().putString("app_language", tag).apply()
    }
    // Android 13+ applies the per-app language through LocaleManager.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        runCatching {
            val lm = context.getSystemService(LocaleManager::class.java)
            // An empty LocaleList clears the per-app locale so the app follows the device language
            // again; below Android 13 only the stored preference changes, and wrapContext is what
            // reads it back.
            lm?.applicationLocales = if (language == null) {
                LocaleList.getEmptyLocaleList()
            } else {
                LocaleList.forLanguageTags(language.tag)
            }
        }
    }
    // Recreate the activity so the new locale takes effect immediately.
    (context as? Activity)?.recreate()
}

fun loadSavedLanguage(context: Context): AppLanguage? {
    // A failed read or a null value both become "system"; trim removes stray whitespace around a
    // stored tag.
    val tag = runCatching {
        context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
            .getString("app_language", "system") ?: "system"
    }.getOrDefault("system").trim()

    // "system" in any case, or an empty tag, means follow the device and yields null.
    if (tag.equals("system", ignoreCase = true) || tag.isEmpty()) return null
    // The exact match ignores case, so a stored "PT-br" finds an entry tagged "pt-BR".
    val directMatch = AppLanguages.all.firstOrNull {
        it.tag.equals(tag, ignoreCase = true)
    }
    if (directMatch != null) return directMatch

    // Fallback by base language: a stored "en-GB" with only "en-US" listed gives base "en" and
    // returns the first entry whose base is "en", so list order decides ties.
    val requestedBase = tag.substringBefore('-').lowercase(Locale.US)
    // A tag starting with '-' has an empty base and matches nothing.
    if (requestedBase.isEmpty()) return null
    return AppLanguages.all.firstOrNull { language ->
        language.tag.substringBefore('-').lowercase(Locale.US) == requestedBase
    }
}

// ── Wrap context ────────────────────────────────────────────
// Returns a context whose configuration uses the saved language, or the base context.
fun wrapContext(base: Context): Context {
    // With no saved language, or if the lookup throws, the original context is returned unchanged.
    val saved = runCatching { loadSavedLanguage(base) }.getOrNull() ?: return base
    return runCatching {
        val locale = Locale.forLanguageTag(saved.tag)
        // This changes the process-wide default Locale, which also affects formatting done outside
        // this context.
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration).apply {
            setLocale(locale)
            // Setting the layout direction from the locale makes right-to-left languages mirror
            // the layout.
            setLayoutDirection(locale)
        }
        // If building the configuration context fails, the base context is returned instead.
        base.createConfigurationContext(config)
    }.getOrDefault(base)
}
