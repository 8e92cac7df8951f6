/*
 * An Outcome subtype holding only a textual reason, compared by data-class equality.
 */
package app.chain

import app.icons.Outcome

internal data class Failed(val reason: String) : Outcome()
