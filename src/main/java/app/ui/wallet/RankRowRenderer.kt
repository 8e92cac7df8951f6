package app.ui.wallet

import androidx.compose.runtime.Composer
import app.chat.LeaderboardEntry
import app.hub.UserRankRow
import kotlin.jvm.internal.Lambda

/**
 * [ListItemRenderer]'s kind 2 (one leaderboard row, the list of [app.jalvinix.ui.StateUpdater]'s tag 5), moved here
 * from that class, whose other kinds draw rows that exist nowhere.
 */
class RankRowRenderer(private val kind: Int, private val items: List<Any?>) :
    Lambda<Unit>(4), (Any, Int, Composer, Int) -> Unit {
    /**
     * Bits 1-3 of flags describe listScope and bits 4-6 describe index; a zero field means the
     * caller gave no stability info, so it is worked out here.
     */
    override fun invoke(listScope: Any, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        if ((flags and 6) == 0) {
            dirty = dirty or (if (composer.changed(listScope)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip the row when neither the scope nor the index changed.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            else -> {
                val entry = items.get(index) as LeaderboardEntry
                composer.startReplaceGroup(-1348611944)
                UserRankRow(entry, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
