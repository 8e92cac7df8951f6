package app.hub.api

/** Wallet profile: handle, address and tip balance, and the game's figures ("Your Stats"). */
data class SelnoBexProfile(
    val handle: String?,
    val address: String,
    val tipBalance: Long,
    val bestScore: Int = 0,
    val rank: Int = 0,
    val gamesPlayed: Int = 0,
    val coins: Int = 0,
)

/** The leaderboard's name for the profile load ([app.hub.loadChannelScreenJob]). */
typealias FetchCurrentProfileCall = FetchProfile
