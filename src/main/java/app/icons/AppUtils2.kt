/*
 * Gathers unrelated helpers: merging camera state callbacks, point-in-rectangle and character
 * tests, planning a three-output asset transfer with a fee estimate, two lazily cached vector
 * icons, drawing laid-out text at an offset, and packing durations into a Long. Planning the
 * transfer is the only multi-step path: validate the inputs, encode a payload, total the inputs,
 * subtract the fixed and estimated costs, then build outputs. The two icon functions each share
 * state with their top-level cache field. Durations put a nanosecond count or a millisecond count
 * in the upper bits and use the low bit to say which.
 */
package app.icons
import y0.*
import text.layout.*

import android.hardware.camera2.CameraDevice
import app.asset.TransferInstruction
import app.camera.FeeEstimator
import app.chain.AssetPlan
import app.chain.PlanFailure
import app.chain.PlanOkResult
import app.chain.RefusalReason
import app.chain.Spend
import app.chain.TxOutput
import textutil.TextUtils2
import app.startup.CodeUtils
import app.nav.ErrorRecovery
import text.layout.n_2
import v.D_2
import v.E_2
import v6.g_2

/**
 * Null until checkCircleIcon first runs, then reused by every later call.
 */
@JvmField
var checkCircleCache: X0.f_2? = null

/**
 * Null until fingerprintIcon first runs, then reused by every later call.
 */
@JvmField
var fingerprintCache: X0.f_2? = null

/**
 * A single callback is returned as is; only lists of two or more go to D_2, and an empty list gets
 * a fresh E_2.
 */
fun combineStateCallbacks(list: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback =
    if (list.isEmpty()) {
        E_2()
    } else if (list.size == 1) {
        list[0]
    } else {
        D_2(list)
    }

/**
 * Both bounds are inclusive: x must lie in rect.a..rect.c and y in rect.b..rect.d, so a point
 * exactly on an edge counts as inside.
 */
fun rectContains(rect: Q0.d_2, x: Float, y: Float): Boolean = x <= rect.c && rect.a <= x &&
                y <= rect.d &&
                rect.b <= y

fun Char.isBlankChar(): Boolean = Character.isWhitespace(this.code) || Character.isSpaceChar(this.code)

internal fun planTransfer(
    spend: Spend,
    quantity: Long,
    list: List<Spend>,
    destAddress: String,
    feeRate: Long,
): RefusalBase {
    // Any destination that yields an empty string here is refused before any cost is computed.
    val address = y6.f_2.p0(destAddress).toString()
    if (address.length == 0) {
        return RefusalReason(PlanFailure.NO_DESTINATION, "no destination address")
    }
    if (quantity < 0) {
        return RefusalReason(
            PlanFailure.UNKNOWN_QUANTITY,
            "quantity on ${spend.txid}:${spend.vout} is $quantity",
        )
    }
    // A quantity of zero is planned as 1, but the plan still records the caller's original
    // quantity.
    val n = if (quantity == 0L) 1L else quantity
    // The held-back spends in list are the only source named for the fee; with none, planning
    // stops here.
    if (list.isEmpty()) {
        return RefusalReason(
            PlanFailure.INSUFFICIENT_FEE_FUNDS,
            "no DGB was held back to pay for this transfer",
        )
    }
    // An encoding exception becomes an ENCODE_FAILED refusal carrying its message, so this
    // function does not throw for that case.
    val payload = try {
        TextUtils2.encode(3, S6.l_2.M(TransferInstruction(false, false, false, 2, n)))
    } catch (e: Exception) {
        return RefusalReason(PlanFailure.ENCODE_FAILED, e.message ?: "encode failed")
    }

    val inputs = d6.o_2.G0(S6.l_2.M(spend), list)
    var totalSat = 0L
    for (input in inputs) {
        totalSat += input.amountSat
    }
    // The fee is estimated from the held-back spend count, the payload size and feeRate, so a
    // larger payload costs more.
    val estimatedFee = FeeEstimator.estimate(1, list.size, 2, payload.size, feeRate)
    // Example: inputs totalling 20000 sats with a 1000-sat fee leave 20000 - 6000 - 1000 = 13000
    // for the first output.
    val sendAmount = totalSat - 6000L - estimatedFee
    if (sendAmount <= 5460L) {
        // The first output has to stay above 5460 sats.
        return RefusalReason(
            PlanFailure.INSUFFICIENT_FEE_FUNDS,
            ErrorRecovery.messageBuilder(estimatedFee + 11461L, "need ", " sats, have ").append(totalSat).toString(),
        )
    }
    // Outputs in order: sendAmount to the address, a zero-value output carrying the encoded
    // payload, and the fixed 6000 sats to the same address.
    val outputs = S6.l_2.N(
        arrayOf(
            TxOutput(sendAmount, address, ""),
            TxOutput(0L, "", d6.l_2.u0(payload, io.ixvilix.kmp.process.a_2(20))),
            TxOutput(6000L, address, "")
        )
    )
    if (S6.l_2.G(outputs) != 2) {
        throw IllegalStateException("Check failed.".toString())
    }
    var outputTotal = 0L
    for (output in outputs) {
        outputTotal += output.amountSat
    }
    // The leftover totalSat - outputTotal equals estimatedFee, since the outputs add up to
    // totalSat - estimatedFee.
    val plan = AssetPlan(
        inputs,
        outputs,
        totalSat - outputTotal,
        quantity,
    )
    return PlanOkResult(plan)
}

fun checkRadix(radix: Int) {
    // Accepts exactly 2 through 36; for example, radix 37 or 1 throws IllegalArgumentException.
    if (2 > radix || radix >= 37) {
        val str = "radix $radix was not in valid range ${g_2(2, 36, 1)}"
        throw IllegalArgumentException(str.toString())
    }
}

fun Char.hexDigitValue(): Int {
    checkRadix(16)
    // Character.digit returns -1 for a character that is not a hexadecimal digit, so 'f' gives 15
    // and 'g' throws.
    val digit = Character.digit(code, 16)
    if (digit < 0) {
        throw IllegalArgumentException("Char $this is not a digit in the given radix=16")
    }
    return digit
}

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val firstUpper = Character.toUpperCase(first)
    val secondUpper = Character.toUpperCase(second)
    // The second comparison, on lower-cased upper-case forms, matches letters whose upper-case
    // forms differ but share a lower-case form.
    return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
}

fun checkCircleIcon(): X0.f_2 {
    // Once the cache is set, the path below is never built again.
    checkCircleCache?.let {
        return it
    }
    // The icon is named "Filled.CheckCircle", and every size argument is 24.
    val builder = X0.e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val painter = R0.S_2(R0.t_2.b)
    val path = CodeUtils.createFloatPair(12.0f, 2.0f)
    path.f(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.o(4.48f, 10.0f, 10.0f, 10.0f)
    path.o(10.0f, -4.48f, 10.0f, -10.0f)
    path.n(17.52f, 2.0f, 12.0f, 2.0f)
    path.d()
    path.m(10.0f, 17.0f)
    path.l(-5.0f, -5.0f)
    path.l(1.41f, -1.41f)
    path.k(10.0f, 14.17f)
    path.l(7.59f, -7.59f)
    path.k(19.0f, 8.0f)
    path.l(-9.0f, 9.0f)
    path.d()
    X0.e_2.a(builder, path.s, 0, painter)
    // The built icon is stored before it is returned, so every later call takes the early return.
    return builder.b().also { checkCircleCache = it }
}

fun fingerprintIcon(): X0.f_2 {
    // Returns the cached icon if an earlier call has built it.
    fingerprintCache?.let { return it }
    val builder = X0.e_2("Filled.Fingerprint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = R0.S_2(R0.t_2.b)
    val path = CodeUtils.createFloatPair(17.81f, 4.47f)
    path.g(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f)
    path.f(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f)
    path.g(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f)
    path.g(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f)
    path.g(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f)
    path.f(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f)
    path.g(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f)
    path.g(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f)
    path.g(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f)
    path.d()
    path.m(3.5f, 9.72f)
    path.g(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f)
    path.g(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f)
    path.g(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f)
    path.f(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f)
    path.g(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f)
    path.g(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f)
    path.g(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f)
    path.g(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f)
    path.g(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f)
    path.g(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f)
    path.g(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f)
    path.d()
    path.m(9.75f, 21.79f)
    path.g(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f)
    path.g(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f)
    path.g(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f)
    path.g(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f)
    path.o(5.66f, 2.42f, 5.66f, 5.39f)
    path.g(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f)
    path.o(-0.5f, -0.22f, -0.5f, -0.5f)
    path.g(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f)
    path.g(-2.57f, 0.0f, -4.66f, 1.97f, -4.66f, 4.39f)
    path.g(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f)
    path.g(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f)
    path.g(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f)
    path.g(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f)
    path.d()
    path.m(16.92f, 19.94f)
    path.g(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f)
    path.g(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f)
    path.g(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
    path.o(0.5f, 0.22f, 0.5f, 0.5f)
    path.g(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f)
    path.g(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f)
    path.g(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f)
    path.g(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f)
    path.g(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f)
    path.g(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f)
    path.d()
    path.m(14.91f, 22.0f)
    path.g(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f)
    path.g(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f)
    path.g(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f)
    path.g(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f)
    path.g(1.7f, 0.0f, 3.08f, 1.32f, 3.08f, 2.94f)
    path.g(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f)
    path.o(2.08f, -0.87f, 2.08f, -1.94f)
    path.g(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f)
    path.g(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f)
    path.g(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f)
    path.g(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f)
    path.g(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f)
    path.g(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f)
    path.g(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f)
    path.g(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f)
    path.g(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f)
    path.g(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f)
    path.g(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f)
    path.o(-3.08f, -1.32f, -3.08f, -2.94f)
    path.g(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f)
    path.o(-2.08f, 0.87f, -2.08f, 1.94f)
    path.g(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f)
    path.g(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f)
    path.g(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f)
    path.g(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f)
    path.d()
    // Every sub-path above is added as one path, all with the same fill.
    X0.e_2.a(builder, path.s, 0, fill)
    return builder.b().also { fingerprintCache = it }
}

fun drawPainterLayer(
    drawScope: T0.d_2,
    measurer: text.layout.H_2,
    text: String,
    offset: Long,
    style: text.layout.J_2,
) {
    // The text is laid out with a maximum width and height equal to the draw area minus the
    // offset, each rounded up. For example, a width of 100 with an x offset of 10.4 gives
    // ceil(89.6) = 90.
    val format = s1.f_2(6, text, null)
    val layout = H_2.b(
        measurer,
        format,
        style,
        1,
        true,
        Int.MAX_VALUE,
        F.e_2.b(
            0,
            Math.round(
                Math.ceil(
                    (Q0.f_2.d(drawScope.c()) - Q0.c_2.d(offset)).toDouble(),
                ).toFloat(),
            ),
            0,
            Math.round(
                Math.ceil(
                    (Q0.f_2.b(drawScope.c()) - Q0.c_2.e(offset)).toDouble(),
                ).toFloat(),
            ),
        ),
        drawScope.layoutDirection,
        drawScope,
        null,
        false,
        1568,
    )
    val scope = drawScope.L()
    val savedState = scope.I()
    scope.u().m()
    // The finally block hands savedState back to ErrorRecovery.restoreDrawState even when layout
    // or drawing throws.
    try {
        val clip = scope.S as Q4.f_2
        clip.I(Q0.c_2.d(offset), Q0.c_2.e(offset))
        if (layout.d() && !a.a_2.q(
                layout.a.f,
                3,
            )
        ) {
            // The packed layout size holds two 32-bit ints: the high word is used as the clip's
            // right edge, the low word as its bottom.
            val packed = layout.c
            clip.p(0.0f, 0.0f, (packed shr 32).toInt().toFloat(), (packed and 0xFFFFFFFFL).toInt().toFloat(), 1)
        }
        n_2.g(layout.b, drawScope.L().u(), 0L, null, null, null, 3, 30)
    } finally {
        ErrorRecovery.restoreDrawState(scope, savedState)
    }
}

/**
 * For units up to seconds, an Int amount always fits as nanoseconds: about 2.1e9 seconds is about
 * 2.1e18 ns, and that still fits in a Long after one shift. The shift leaves the low bit 0, which
 * marks a nanosecond value.
 */
fun durationOfInt(amount: Int, unit: z6.d_2): Long = if (unit <= z6.d_2.SECONDS) {
    val duration = ForumIcons.convertForNanos(amount.toLong(), unit, z6.d_2.NANOSECONDS) shl 1
    z6.b_2.U
    z6.c_2.a
    duration
} else {
    durationOfLong(amount.toLong(), unit)
}

fun durationOfLong(amount: Long, unit: z6.d_2): Long {
    val nanoUnit = z6.d_2.NANOSECONDS
    // nanos is the largest magnitude in the caller's unit that is encoded as nanoseconds; amounts
    // outside that range fall back to milliseconds.
    val nanos = ForumIcons.convertForNanos(4611686018426999999L, nanoUnit, unit)
    return if (-nanos <= amount && amount <= nanos) {
        val duration = ForumIcons.convertForNanos(amount, unit, nanoUnit) shl 1
        z6.b_2.U
        z6.c_2.a
        duration
    } else {
        // The clamp bound is 2^62 - 1, so encodeDuration's shift plus one cannot overflow a Long.
        val millis = ProgressMath.clamp(ForumIcons.convertForMillis(amount, unit, z6.d_2.MILLISECONDS), -4611686018427387903L, 4611686018427387903L)
        encodeDuration(millis)
    }
}

// A set low bit marks a millisecond value.
fun encodeDuration(value: Long): Long {
    z6.b_2.U
    z6.c_2.a
    // Example: 5 ms encodes as (5 shl 1) + 1 = 11.
    return (value shl 1) + 1L
}
