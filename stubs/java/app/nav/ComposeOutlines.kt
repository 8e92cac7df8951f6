// Stand-in for the R8 name app.nav.ComposeOutlines: an inlined Layout's composite-key write and a string join.
package app.nav

import androidx.compose.runtime.Composer

object ComposeOutlines {
    /** Remembers the node's [hash] and hands it to the node through [block]; the caller checked that it is new. */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, Any?>(value) { block(this, it) }
    }

    @JvmStatic fun concat(first: String, separator: String, second: String): String = first + separator + second

    /** Closes the open group (a node when [isNode]) and gives the error for a branch no case matched. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun endGroupAndFail(composer: Composer, key: Int, isNode: Boolean): Throwable {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
