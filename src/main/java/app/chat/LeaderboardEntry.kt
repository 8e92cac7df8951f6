package app.chat

/** One row of the game leaderboard. */
data class LeaderboardEntry(
    val rank: Int,
    val handle: String,
    val score: Int,
    val distance: Int,
    val coins: Int,
    val createdAt: Long,
)
