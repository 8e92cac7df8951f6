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
}
