package app.game

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor

// The leaderboard's parts that LeaderboardContent names, written from its calls.

/** The leaderboard's periods; the lower-case name is the hub's period ("daily", "weekly", "all"). */
enum class LeaderboardFilter { Daily, Weekly, All }

/** A leaderboard row is the hub's entry. */
typealias PlayerScore = app.chat.LeaderboardEntry

/** One row: rank, handle, score. */
@Composable
fun ScoreRow(score: PlayerScore) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("#${score.rank}", Modifier.padding(end = 12.dp), color = AccentColor, fontWeight = FontWeight.Bold)
        Text(score.handle, Modifier.weight(1f))
        Text(score.score.toString(), fontWeight = FontWeight.SemiBold)
    }
}

/** The player's own best row, under its label. */
@Composable
fun PlayerScoreRow(score: PlayerScore) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("Your best", Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text("#${score.rank} \u00b7 ${score.score}", fontWeight = FontWeight.Bold)
    }
}
