/*
 * Small helpers that append values to strings in a fixed order, some of it differing from the
 * parameter order, plus a few that forward calls to the passed composer objects. Helpers taking a
 * StringBuilder change the caller's builder, and the returned text includes whatever it already
 * held. The composer helpers end by calling p with the given flag.
 */
package app.startup

import E.C0_2
import E.D0_2
import E.E0_2
import E.r0
import y0.o_2
import y0.*

/** Shared string-building and composition helpers. */
object CodeUtils {
    // Plain Int addition of w0(a) and the three other values, so a large total wraps without any
    // error.
    fun sumSerializedSizes(a: Int, serializedSize: Int, k: Int, l: Int): Int =
        com.google.crypto.tink.shaded.protobuf.m_2.w0(a) + serializedSize + k + l

    // For "ab" (hashCode 3105), serializedSize 5 and prime 31, the result is (3105 + 5) * 31 =
    // 96410.
    fun hashCombine(version: String, serializedSize: Int, prime: Int): Int = (version.hashCode() + serializedSize) * prime

    fun createFloatPair(c: Float, d: Float): r0 = r0(2).apply { m(c, d) }

    // Returns a new C0_2, not the one just added to the list.
    fun addAndCreate(pathBuilder: ArrayList<C0_2>, addressSpec: C0_2): C0_2 {
        pathBuilder.add(addressSpec)
        return C0_2()
    }

    // Output order is c, a, d, b, so (1, 2, "x", "y") gives "x1y2".
    fun concatIntsAndStrings(a: Int, b: Int, c: String, d: String): String = StringBuilder(c).append(a).append(d).append(b).toString()

    fun concatIntAndString(b: Int, c: String): String = StringBuilder(c).append(b).toString()

    @JvmStatic
    fun concatStrings(a: String, b: String): String = StringBuilder(a).append(b).toString()

    // The Int goes between the two strings: ("a", "b", 3) gives "a3b".
    fun concatStringsAndInt(a: String, b: String, c: Int): String = StringBuilder(a).append(c).append(b).toString()

    fun appendStringAndChar(sb: StringBuilder, str: String, c: Char): String {
        sb.append(str)
        sb.append(c)
        return sb.toString()
    }

    @JvmStatic
    fun appendBooleanAndString(sb: StringBuilder, b: Boolean, str: String): String {
        sb.append(b)
        sb.append(str)
        return sb.toString()
    }

    // Z is called after U(i) and before p(l), so the text is read between those two calls.
    @JvmStatic
    fun applyIntLayoutAndGetText(composer: o_2, i: Int, j: Int, composer2: o_2, l: Boolean): String {
        composer.U(i)
        val d = S6.l_2.Z(j, composer2)
        composer.p(l)
        return d
    }

    fun concatMixed(a: String, b: Int, c: String, d: Int, e: String) = StringBuilder(a).append(b).append(c).append(d).append(e)

    // Both arguments are ignored and the builder starts empty.
    fun checkedNewBuilder(a: String, b: String): StringBuilder = StringBuilder()

    fun buildWithSuffix(prefix: String, suffix: String, middle: Int): StringBuilder = StringBuilder(prefix).append(middle).append(suffix)

    @JvmStatic
    fun concatThreeStrings(prefix: String, middle: String, suffix: String): StringBuilder = StringBuilder(prefix).append(middle).append(suffix)

    // The new v_2 is passed to e0 before it is returned.
    fun createAndAttach(
        coroutineContext: F6.d_2,
        composer: o_2,
    ): y0.v_2 = y0.v_2(coroutineContext).also { composer.e0(it) }

    fun invokeWithIntAndFlag(index: Int, blockContent: G0.b_2, composer: o_2, l: Boolean) {
        blockContent.invoke(composer, index)
        composer.p(l)
    }

    fun registerListener(
        addressSpec: E0_2,
        eventTarget: D0_2,
        selectorKey: Long,
        pathBuilder: C0_2,
    ) {
        pathBuilder.a(E.i_2(addressSpec, eventTarget, selectorKey))
    }

    fun appendIntAndStrings(stringBuilder: StringBuilder, index: Int, item: String, selectedToken: String, exchangeRate: String) {
        stringBuilder.append(index)
        stringBuilder.append(item)
        stringBuilder.append(selectedToken)
        stringBuilder.append(exchangeRate)
    }

    fun appendStringLongString(
        stringBuilder: StringBuilder,
        amountDgb: String,
        exchangeRate: Long,
        a: String,
    ) {
        stringBuilder.append(amountDgb)
        stringBuilder.append(exchangeRate)
        stringBuilder.append(a)
    }

    // If X returns, the NullPointerException still ends the call, which matches the Nothing return
    // type.
    fun appendAndFail(stringBuilder: StringBuilder, index: Int, item: String, selectedToken: String, exchangeRate: String): Nothing {
        stringBuilder.append(index)
        stringBuilder.append(item)
        stringBuilder.append(selectedToken)
        stringBuilder.append(exchangeRate)
        y0.d_2.X(stringBuilder.toString())
        throw NullPointerException()
    }
}
