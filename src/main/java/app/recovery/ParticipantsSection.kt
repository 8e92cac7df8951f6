/*
 * Shows one secondary-coloured line naming the participants through a formatted string resource.
 */
package app.recovery

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import u0.l

/**
 * The given labels, joined with commas.
 */
@Composable
fun ParticipantsSection(labels: List<String>) {
    // Labels ["A", "B"] are joined as "A, B" before insertion, and an empty list inserts an empty
    // string.
    Text(
        stringResource(R.string.restore_for_fmt, labels.joinToString(", ")),
        modifier = Modifier.padding(horizontal = 4.dp),
        color = SecondaryTextColor,
        style = MaterialTheme.typography.l,
    )
}
