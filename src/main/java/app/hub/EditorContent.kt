/*
 * Renders a scrollable editor form whose state lives entirely in MutableState holders passed in by
 * the caller: an optional error banner, a channel dropdown, a single-line title field, a
 * multi-line body field and a footer. Each keystroke is written straight back into titleText or
 * bodyText, and reading those holders here makes the form recompose when they change. Length
 * limits are only signalled, not enforced: a field turns to error state at its limit, and a
 * counter appears a little before that.
 */
package app.hub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ErrorBanner
import app.ui.theme.AccentColor

/**
 * Holds no state of its own; every constructor value is shared with whoever creates this, so that
 * caller owns the form's data and decides when it is reset.
 */
class EditorContent(
    val headerText: MutableState<String?>,
    val viewModel: ChatViewModel,
    val menuExpanded: MutableState<Boolean>,
    val selection: MutableState<ChannelSelection>,
    val titleText: MutableState<String>,
    val bodyText: MutableState<String>,
) {

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The whole column scrolls, so the content stays reachable when the body field grows to
        // its 20-line maximum on a short screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // Read once so the null check and the banner use the same value; a null header drops
            // the banner, and the dropdown moves to the top.
            val header = headerText.value
            if (header != null) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.errorContainer,
                ) {
                    ErrorBanner(header, viewModel)
                }
            }
            // The menu's open state lives in menuExpanded, which the box updates through
            // onExpandedChange; the content below is handed that same holder together with
            // selection.
            ExposedDropdownMenuBox(
                expanded = menuExpanded.value,
                onExpandedChange = { menuExpanded.value = it },
            ) {
                SettingsScreenContent(selection as y0.W_2, menuExpanded as y0.W_2, 0)(this, currentComposer, 0)
            }
            Column {
                TextField(
                    value = titleText.value,
                    onValueChange = { titleText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { TitleLabel() },
                    placeholder = { TitlePlaceholder() },
                    isError = titleText.value.length >= 120,
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = AccentColor,
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                )
                // Character counter, shown when the title gets close to its limit
                if (titleText.value.length >= 100) {
                    Text(
                        text = "${titleText.value.length} / 120",
                        modifier = Modifier.align(Alignment.End).padding(top = 2.dp),
                        color = if (titleText.value.length >= 120) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            Column {
                // The body field is at least 8 lines tall and scrolls internally past 20 lines;
                // its error threshold of 5000 matches the counter below.
                TextField(
                    value = bodyText.value,
                    onValueChange = { bodyText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { BodyLabel() },
                    placeholder = { BodyPlaceholder() },
                    isError = bodyText.value.length >= 5000,
                    singleLine = false,
                    maxLines = 20,
                    minLines = 8,
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = AccentColor,
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                )
                // Character counter, shown when the body gets close to its limit
                if (bodyText.value.length >= 4800) {
                    Text(
                        text = "${bodyText.value.length} / 5000",
                        modifier = Modifier.align(Alignment.End).padding(top = 2.dp),
                        color = if (bodyText.value.length >= 5000) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
            ) {
                EditorFooter()
            }
            // The extra space below the footer keeps it clear of the screen edge when the form is
            // scrolled to the end.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
