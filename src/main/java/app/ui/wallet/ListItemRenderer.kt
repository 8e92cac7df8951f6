/*
 * Draws one lazy-list row as a four-argument composable lambda. It first works out whether the
 * list scope and index changed, then skips the row when the composer allows it. Otherwise it casts
 * items[index] to the type chosen by kind and emits it inside its own replace group. Kind 0 shows
 * transaction rows, kind 1 shows history entries, kind 2 goes to RankRowRenderer, and any other
 * kind shows a text step in a rounded card.
 */
package app.ui.wallet
import u0.*

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.LeaderboardEntry
import app.jalvinix.HistoryItem
import app.hub.UserRankRow
import app.settings.StepCard
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import io.calmetia.core.db.entity.TransactionEntity
import kotlin.jvm.internal.Lambda
import u0.g1

/** Renders one row of a lazy list; [kind] selects which kind of item [items] holds. */
class ListItemRenderer(private val kind: Int, private val items: List<Any?>) :
    Lambda<Unit>(4), (Any, Int, Composer, Int) -> Unit {
    override fun invoke(listScope: Any, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // When the caller left the scope's change bits unset, they are computed here: 4 means
        // changed and 2 means unchanged, so the skip test below can rely on them.
        if ((flags and 6) == 0) {
            dirty = dirty or (if (composer.changed(listScope)) 4 else 2)
        }
        // The index gets the same treatment in the next bit pair: 32 means changed and 16 means
        // unchanged.
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip the row when neither the scope nor the index changed.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val tx = items[index] as TransactionEntity
                composer.startReplaceGroup(-1526491674)
                AssetColors.TransactionRow(tx, Modifier.padding(horizontal = 16.dp, vertical = 3.dp), composer, 48)
                composer.endReplaceGroup()
            }
            1 -> {
                val historyItem = items[index] as JalviNixHistoryEntity
                composer.startReplaceGroup(1886755805)
                HistoryItem(historyItem, composer, 0)
                g1.g(
                    Modifier.padding(start = 56.dp, end = 16.dp), 0.0F,
                    (composer.consume(u0.b0_2.a) as u0.Z_2).r, composer, 6, 2,
                )
                composer.endReplaceGroup()
            }
            // Kind 2 builds a fresh RankRowRenderer and passes it the caller's original flags, not
            // the dirty bits computed above.
            2 -> RankRowRenderer(kind, items)(listScope, index, composer, flags)
            else -> {
                // Any other kind treats the list as strings, and each one is shown as a StepCard
                // together with its position.
                val step = items.get(index) as String
                composer.startReplaceGroup(-1243100760)
                g1.c(
                    null, RoundedCornerShape(8.dp), g1.m(Color(0xFF1A2742), composer, 6), null, null,
                    G0.g_2.b(74113025, StepCard(index, step), composer), composer, 196608, 25,
                )
                composer.endReplaceGroup()
            }
        }
    }
}
