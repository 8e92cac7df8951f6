/*
 * Implements a two-argument function whose kind picks one of four behaviours, with value and flag
 * meaning something different in each. Kinds 0 and 1 draw through the composer in p1. Kind 0 draws
 * a Send icon whose tint depends on the input text, and kind 1 draws an availability indicator.
 * Kinds 2 and 3 search p1 from index p2 for the next delimiter. They return its index paired with
 * the matched length, or null when nothing matches.
 */
package app.hub
import y0.*
import u0.*

import androidx.compose.runtime.MutableState
import app.support.AppColors
import u0.V0_2
import u0.q2_2

class ChatLambda : (Any?, Any?) -> Any? {
    private val value: Any?
    private val flag: Boolean
    private val kind: Int

    constructor(value: Any?, flag: Boolean, kind: Int) {
        this.value = value
        this.flag = flag
        this.kind = kind
    }

    /**
     * Fills the same three fields as the first constructor, with only the argument order swapped.
     */
    constructor(flag: Boolean, value: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.value = value
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as y0.o_2
                // When the low two bits of p2 equal 2 and composer.C() returns true, only
                // composer.P() runs and nothing is drawn.
                if (((p2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val icon = C.c_2.D()
                    // value is cast to a text state only when flag is true. The scheme's s colour
                    // is used when flag is false or the text is blank. Only flagged, non-blank
                    // text gets R0.t_2.c, so flag true with "  " still gets s.
                    val containerColor = if (!flag || (value as MutableState<String>).value.isBlank()) {
                        composer.U(-1905399436)
                        val colorScheme = (composer.k(u0.b0_2.a) as u0.Z_2).s
                        composer.p(false)
                        colorScheme
                    } else {
                        composer.U(-1905401623)
                        composer.p(false)
                        R0.t_2.c
                    }
                    V0_2.a(icon, "Send", androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 20f), containerColor, composer, 432, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as y0.o_2
                if (((p2 as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val base = K0.n_2.a
                    // When flag is set, q2_2.b is called with the Subtle colour on an 18f-sized
                    // modifier, whatever value holds.
                    if (!flag) {
                        // Here value is a nullable Boolean. True draws the grey Available icon,
                        // false draws the Taken icon in the scheme's w colour, and null draws
                        // nothing.
                        val available = value as Boolean?
                        if (available == true) {
                            composer.U(1337163588)
                            val availableIcon = s0.j.i()
                            val grey = AppColors.Grey
                            V0_2.a(availableIcon, "Available", androidx.compose.foundation.layout.c_2.l(base, 20f), grey, composer, 3504, 0)
                            composer.p(false)
                        } else if (available == false) {
                            composer.U(1337472379)
                            val userTakenIcon = s0.h_2.h()
                            val primary = (composer.k(u0.b0_2.a) as u0.Z_2).w
                            V0_2.a(userTakenIcon, "Taken", androidx.compose.foundation.layout.c_2.l(base, 20f), primary, composer, 432, 0)
                            composer.p(false)
                        } else {
                            composer.U(1337761825)
                            composer.p(false)
                        }
                    } else {
                        composer.U(1336819550)
                        val modifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.l(base, 18f), 0f, 0f, 4f, 0f, 11
                        )
                        val subtle = AppColors.Subtle
                        q2_2.b(modifier, subtle, 2f, 0L, 0, composer, 438, 24)
                        composer.p(false)
                    }
                }
                return Unit
            }
            2 -> {
                // Next position of any delimiter character, paired with the delimiter length
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // value is a CharArray and flag is the ignore-case switch. Every delimiter is one
                // character, so the length is always 1. For example, "a,b" with [','] from 0 gives
                // (1, 1).
                val index = sequence.indexOfAny(value as CharArray, startIndex, flag)
                return if (index < 0) null else Pair(index, 1)
            }
            else -> {
                // Next position of any delimiter string, paired with the matched delimiter length
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val delimiters = value as List<String>
                var found: Pair<Int, String>? = null
                // A single delimiter matched case-sensitively uses plain indexOf. Otherwise each
                // position from startIndex through the end is tried, with a negative start clamped
                // to 0.
                if (!flag && delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex)
                    if (index >= 0) found = Pair(index, delimiter)
                } else {
                    // The range includes sequence.length itself, so an empty delimiter can match
                    // at the very end, while longer ones cannot match there.
                    val range = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in range) {
                            // At each position the first delimiter in list order wins, not the
                            // longest. With ["ab", "abc"] and "abc", the result is (0, 2).
                            val match = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, flag) }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                        }
                    } else {
                        for (index in range) {
                            val match = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, flag) }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                        }
                    }
                }
                // Only the matched delimiter's length is returned, not the delimiter string
                // itself.
                return if (found != null) Pair(found.first, found.second.length) else null
            }
        }
    }
}
