package stats

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.chat.LeaderboardEntry
import app.game.ScoreRow
import app.settings.runComposable

// The leaderboard cards' rows, written from their compiled callers (HubStatsLambda's "Your Stats" and
// "Top Players"), which pass composer and flags themselves.

/** One figure of the player's stats: the value over its label. */
fun StatItem(label: String, value: String, composer: Composer, changed: Int) = runComposable(composer) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontWeight = FontWeight.Bold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** One of the top players: the leaderboard's own row. */
fun LeaderboardRow(entry: LeaderboardEntry, composer: Composer, changed: Int) = runComposable(composer) { ScoreRow(entry) }
