/*
 * Draws one lazy-list row for a thread, reply or sweep outcome, chosen by a kind fixed at
 * construction. The untyped source and list are cast back per kind: threads and replies index into
 * items and treat source as the click callback, while sweeps index into source and pass items
 * along to showSweepOutcome.
 */
package app.hub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chain.SweepOutcome
import app.chat.ForumThread
import app.chat.Reply
import app.ui.wallet.showSweepOutcome

/** Shared lazy-list item bodies for the thread, reply and sweep lists; [kind] selects the list. */
internal class ThreadListItems private constructor(
    private val kind: Int,
    private val source: Any?,
    private val items: List<*>,
) {
    constructor(outcomes: List<SweepOutcome>, others: List<*>) : this(2, outcomes, others)

    /**
     * Moves kind to the front for the private constructor; kind 0 expects ForumThread items and 1
     * expects Reply items, each with a callback taking that type.
     */
    constructor(items: List<*>, onClick: (Nothing) -> Unit, kind: Int) : this(kind, onClick, items)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.Item(idx: Int) {
        when (kind) {
            0 -> { // Threads
                val thread = items[idx] as ForumThread
                val onClick = source as (ForumThread) -> Unit
                // Keyed on callback and thread, so the click lambda is rebuilt only when either
                // changes; the reply branch does the same.
                val onThreadClick = remember(onClick, thread) { { onClick(thread) } }
                ThreadPreview(thread = thread, onClick = onThreadClick)
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp),
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.surfaceVariant,
                )
            }
            1 -> { // Replies
                val reply = items[idx] as Reply
                val onClick = source as (Reply) -> Unit
                val onReplyClick = remember(onClick, reply) { { onClick(reply) } }
                AuthorBadge(reply = reply, onClick = onReplyClick)
            }
            else -> { // Sweeps
                val outcome = (source as List<SweepOutcome>)[idx]
                showSweepOutcome(outcome, items)
            }
        }
    }
}
