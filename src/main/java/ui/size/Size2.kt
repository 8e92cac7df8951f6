/*
 * Holds a width and height pair, with equality and hashing over both fields.
 */
package ui.size

import app.icons.AppUtils2

class Size2(val width: AppUtils2, val height: AppUtils2) {

    companion object Companion {
        /**
         * ZERO uses Unspecified for both sides rather than a measured zero, so it equals only
         * another Size2 whose sides both equal Unspecified.
         */
        val ZERO = Size2(Unspecified, Unspecified)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
