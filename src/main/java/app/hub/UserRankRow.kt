package app.hub

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.LeaderboardEntry

/**
 * One leaderboard entry's row (rank, handle, score), written from its lowered calls (the leaderboard list's
 * [app.ui.wallet.RankRowRenderer]): the caller passes its composer and flags.
 */
@Suppress("UNCHECKED_CAST")
fun UserRankRow(entry: LeaderboardEntry, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text("#" + entry.rank, Modifier.padding(end = 12.dp))
            Text(entry.handle, Modifier.weight(1f))
            Text(entry.score.toString())
        }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
