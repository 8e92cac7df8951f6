/*
 * Holds one outpoint string alongside the RefusalBase outcome computed for it.
 */
package app.chain

import app.icons.RefusalBase

/** Per-outpoint result entry. */
data class OutpointItem(
    val outpoint: String,
    val result: RefusalBase,
) {
    override fun toString(): String = "Item(outpoint=$outpoint, result=$result)"
}
