/*
 * Draws the game's leaderboard as one column: a row of filter chips, then a middle area, then an
 * optional card with the player's own score. The caller owns all four states. This function only
 * writes selectedFilter, and it reads isLoading, scores and playerScore without loading anything
 * itself.
 */
package app.ui.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.game.LeaderboardFilter
import app.game.PlayerScore
import app.game.PlayerScoreRow
import app.game.ScoreRow
import app.ui.theme.CardBackground
import app.ui.theme.Primary

// The game's leaderboard, moved here from WalletComposables (which stays out of the build).

@Composable
fun LeaderboardContent(
    padding: PaddingValues,
    selectedFilter: MutableState<LeaderboardFilter>,
    isLoading: State<Boolean>,
    scores: State<List<PlayerScore>>,
    playerScore: State<PlayerScore?>,
) {
    // Padding comes before background, so the background fills only the area inside the padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(MaterialTheme.colorScheme.background),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        ) {
            // Chips follow the declaration order of LeaderboardFilter. A chip is selected when it
            // equals selectedFilter's value, and clicking it writes that filter back.
            for (filter in LeaderboardFilter.entries) {
                FilterChip(
                    selected = selectedFilter.value == filter,
                    onClick = { selectedFilter.value = filter },
                    label = { Text(filter.name) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = Primary,
                        selectedLabelColor = Color.White,
                    ),
                )
            }
        }
        // Loading takes precedence: while it is true the spinner shows even if scores is
        // non-empty. The empty message shows only when not loading and the list is empty.
        if (isLoading.value) {
            // Every middle arm uses weight(1f) to take the leftover height, so the player card
            // always sits at the bottom.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = Primary)
            }
        } else if (scores.value.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            ) {
                // No key is given, so rows are identified by their position in the list.
                items(scores.value) { score -> ScoreRow(score) }
            }
        } else {
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "No scores yet -- be the first!",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        // A null playerScore draws no card. Otherwise the card uses CardBackground at 0.95 alpha.
        playerScore.value?.let { score ->
            Card(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = CardBackground.copy(alpha = 0.95f)),
            ) {
                PlayerScoreRow(score)
            }
        }
    }
}
