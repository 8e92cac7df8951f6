package app.deferred

import app.chat.LeaderboardEntry

/**
 * [SelectorLambda]'s kind 12 (the leaderboard list's item key, which [app.jalvinix.ui.StateUpdater]'s tag 5 uses),
 * moved here from that class, whose other kinds need classes that exist nowhere.
 */
class RankKeySelector(val msg: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (msg) {
            // Example: rank 3 and handle "ab" give "3-ab".
            else -> (value as LeaderboardEntry).rank.toString() + "-" + (value as LeaderboardEntry).handle
        }
    }
}
