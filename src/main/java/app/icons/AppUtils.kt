/*
 * Gathers unrelated helpers that share no state. Three icon functions each build a 24×24 filled
 * vector on the first call and keep it in their own private cache variable. A view-model lookup
 * picks a store, factory and extras from its owner before asking a provider. Layout math offsets
 * ellipsized lines that overflow their layout. The remaining functions turn raw input into checked
 * values: node URIs or bare hosts into OwnNodeUri, URLs into a redacted string for logs, and send
 * targets into an AddressCheck.
 */
package app.icons

import android.graphics.Paint
import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.lifecycle.e0_2
import androidx.lifecycle.e
import androidx.lifecycle.g0_2
import androidx.lifecycle.h
import androidx.lifecycle.j
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import app.chain.AddressCheck
import app.chain.AddressInvalid
import app.chain.AddressOk
import app.chain.ExternalDestination
import app.chain.ExternalTarget
import app.chain.NoChangePolicy
import K6.q_2
import net.velbevan.OwnNodeUri
import java.net.URLDecoder
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Null until the first getQrCodeScannerIcon call; after that it holds the built vector, and every
 * later call returns that same instance without rebuilding.
 */
private var intCacheG: ImageVector? = null

/**
 * Draws three finder squares, a 1.5-unit checker block in the lower right and four corner
 * brackets, all in one black path.
 */
internal fun getQrCodeScannerIcon(): ImageVector {
    intCacheG?.let { return it }
    val imageVector = ImageVector.Builder(
        name = "Filled.QrCodeScanner",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // The inner 3×3 square runs opposite in direction to the 6×6 outline on the next line.
            // Under the default nonzero fill it is cut out, leaving a frame 1.5 units wide (outer
            // 5..11, inner 6.5..9.5).
            moveTo(9.5f, 6.5f); verticalLineToRelative(3f); horizontalLineToRelative(-3f); verticalLineToRelative(-3f); horizontalLineTo(9.5f)
            moveTo(11f, 5f); horizontalLineTo(5f); verticalLineToRelative(6f); horizontalLineToRelative(6f); verticalLineTo(5f); lineTo(11f, 5f); close()
            moveTo(9.5f, 14.5f); verticalLineToRelative(3f); horizontalLineToRelative(-3f); verticalLineToRelative(-3f); horizontalLineTo(9.5f)
            moveTo(11f, 13f); horizontalLineTo(5f); verticalLineToRelative(6f); horizontalLineToRelative(6f); verticalLineTo(13f); lineTo(11f, 13f); close()
            moveTo(17.5f, 6.5f); verticalLineToRelative(3f); horizontalLineToRelative(-3f); verticalLineToRelative(-3f); horizontalLineTo(17.5f)
            moveTo(19f, 5f); horizontalLineToRelative(-6f); verticalLineToRelative(6f); horizontalLineToRelative(6f); verticalLineTo(5f); lineTo(19f, 5f); close()
            // inner dense block
            moveTo(13f, 13f); horizontalLineToRelative(1.5f); verticalLineToRelative(1.5f); horizontalLineTo(13f); verticalLineTo(13f); close()
            // The 1.5-unit squares sit on alternating cells of the 13..19 grid, giving a checker
            // pattern rather than a solid block.
            moveTo(14.5f, 14.5f); horizontalLineTo(16f); verticalLineTo(16f); horizontalLineToRelative(-1.5f); verticalLineTo(14.5f); close()
            moveTo(16f, 13f); horizontalLineToRelative(1.5f); verticalLineToRelative(1.5f); horizontalLineTo(16f); verticalLineTo(13f); close()
            moveTo(13f, 16f); horizontalLineToRelative(1.5f); verticalLineToRelative(1.5f); horizontalLineTo(13f); verticalLineTo(16f); close()
            moveTo(14.5f, 17.5f); horizontalLineTo(16f); verticalLineTo(19f); horizontalLineToRelative(-1.5f); verticalLineTo(17.5f); close()
            moveTo(16f, 16f); horizontalLineToRelative(1.5f); verticalLineToRelative(1.5f); horizontalLineTo(16f); verticalLineTo(16f); close()
            moveTo(17.5f, 14.5f); horizontalLineTo(19f); verticalLineTo(16f); horizontalLineToRelative(-1.5f); verticalLineTo(14.5f); close()
            moveTo(17.5f, 17.5f); horizontalLineTo(19f); verticalLineTo(19f); horizontalLineToRelative(-1.5f); verticalLineTo(17.5f); close()
            // corner brackets
            moveTo(22f, 7f); horizontalLineToRelative(-2f); verticalLineTo(4f); horizontalLineToRelative(-3f); verticalLineTo(2f); horizontalLineToRelative(5f); verticalLineTo(7f); close()
            // Each bracket is an L, 2 units thick with 5-unit arms, hugging one corner of the
            // 2..22 area.
            moveTo(22f, 22f); verticalLineToRelative(-5f); horizontalLineToRelative(-2f); verticalLineToRelative(3f); horizontalLineToRelative(-3f); verticalLineToRelative(2f); horizontalLineTo(22f); close()
            moveTo(2f, 22f); horizontalLineToRelative(5f); verticalLineToRelative(-2f); horizontalLineTo(4f); verticalLineToRelative(-3f); horizontalLineTo(2f); verticalLineTo(22f); close()
            moveTo(2f, 2f); verticalLineToRelative(5f); horizontalLineToRelative(2f); verticalLineTo(4f); horizontalLineToRelative(3f); verticalLineTo(2f); horizontalLineTo(2f); close()
        }
    }.build()
    intCacheG = imageVector
    return imageVector
}

/**
 * Same lazy cache scheme as intCacheG, but only for the hourglass vector.
 */
private var intCacheE: ImageVector? = null

internal fun getHourglassBottomIcon(): ImageVector {
    intCacheE?.let { return it }
    val imageVector = ImageVector.Builder(
        name = "Filled.HourglassBottom",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // Outlines the whole hourglass, 6..18 wide and 2..22 tall, pinched at y=12.
            moveTo(18.0f, 22.0f); lineToRelative(-0.01f, -6f); lineTo(14.0f, 12.0f); lineToRelative(3.99f, -4.01f); lineTo(18.0f, 2.0f); horizontalLineTo(6.0f); verticalLineToRelative(6f); lineToRelative(4.0f, 4f); lineToRelative(-4.0f, 3.99f); verticalLineTo(22.0f); horizontalLineTo(18.0f); close()
            // The top chamber is traced opposite to the outline, so it is cut out. Only the lower
            // half stays filled.
            moveTo(8.0f, 7.5f); verticalLineTo(4.0f); horizontalLineToRelative(8.0f); verticalLineToRelative(3.5f); lineToRelative(-4.0f, 4f); lineTo(8.0f, 7.5f); close()
        }
    }.build()
    intCacheE = imageVector
    return imageVector
}

/**
 * Same lazy cache scheme, for the server-rack vector.
 */
private var intCacheH: ImageVector? = null

internal fun getDnsIcon(): ImageVector {
    intCacheH?.let { return it }
    val imageVector = ImageVector.Builder(
        name = "Filled.Dns",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            // Lower rack, 3..21 by 13..21, with corners rounded to radius 1 by four small curves.
            moveTo(20.0f, 13.0f); horizontalLineTo(4.0f); curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f); verticalLineToRelative(6f); curveToRelative(0f, 0.55f, 0.45f, 1f, 1f, 1f); horizontalLineToRelative(16f); curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f); verticalLineToRelative(-6f); curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f); close()
            // A radius-2 circle centred at (7,17), traced opposite to the rectangle, so it shows
            // as a hole in the lower rack.
            moveTo(7.0f, 19.0f); curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f); reflectiveCurveToRelative(0.9f, -2f, 2f, -2f); reflectiveCurveToRelative(2f, 0.9f, 2f, 2f); reflectiveCurveToRelative(-0.9f, 2f, -2f, 2f); close()
            moveTo(20.0f, 3.0f); horizontalLineTo(4.0f); curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f); verticalLineToRelative(6f); curveToRelative(0f, 0.55f, 0.45f, 1f, 1f, 1f); horizontalLineToRelative(16f); curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f); verticalLineTo(4.0f); curveToRelative(0f, -0.55f, -0.45f, -1f, -1f, -1f); close()
            moveTo(7.0f, 9.0f); curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f); reflectiveCurveToRelative(0.9f, -2f, 2f, -2f); reflectiveCurveToRelative(2f, 0.9f, 2f, 2f); reflectiveCurveToRelative(-0.9f, 2f, -2f, 2f); close()
        }
    }.build()
    intCacheH = imageVector
    return imageVector
}

/**
 * Always passes a null key, so createViewModel builds the key from the class name.
 */
@Composable
internal fun obtainViewModel(
    modelClass: Class<*>,
    owner: k0_2,
    factory: W4.f_2,
    extras: T5.g_2,
): e0_2 =
    createViewModel(modelClass.kotlin, owner, null, factory, extras)

internal fun createViewModel(
    modelClass: KClass<*>,
    owner: k0_2,
    key: String?,
    factory: g0_2?,
    extras: T5.g_2,
): e0_2 {
    // An explicit key is used as-is; otherwise the key is derived from the class's qualified name.
    val FORBIDDEN_MESSAGE = "Local and anonymous classes can not be ViewModels"
    // Prefix for derived keys. For a class named a.b.Foo the key becomes this prefix followed by
    // a.b.Foo.
    val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:"
    val viewModelStore: j0_2
    val resolvedFactory: g0_2
    val resolvedExtras: T5.g_2
    // A supplied factory wins, along with the caller's extras. In every branch the store comes
    // from owner.h().
    if (factory != null) {
        viewModelStore = owner.h()
        resolvedFactory = factory
        resolvedExtras = extras
    } else {
        // With no factory, an owner that is also a j supplies the factory through e(). The
        // caller's extras are still used.
        if (owner is j) {
            viewModelStore = owner.h()
            resolvedFactory = owner.e()
            resolvedExtras = extras
        } else {
            // Here both the factory and the extras are replaced by fixed values, so the extras
            // argument is ignored.
            viewModelStore = owner.h()
            resolvedFactory = z2.b_2.a
            resolvedExtras = x2.a_2.b
        }
    }
    val provider = Q4.f_2(viewModelStore, resolvedFactory, resolvedExtras)
    return if (key != null) {
        (provider.S_3 as j4.a_2).t(modelClass, key)
    } else {
        // KClass.qualifiedName is null for local and anonymous classes, so those throw instead of
        // getting a key.
        val keyName = modelClass.qualifiedName ?: throw IllegalArgumentException(FORBIDDEN_MESSAGE)
        (provider.S_3 as j4.a_2).t(modelClass, "$DEFAULT_KEY$keyName")
    }
}


/**
 * Exact Int equality with no tolerance or conversion.
 */
fun verifyIntsEqual(a: Int, b: Int) = a == b


/**
 * Left padding for an end-ellipsized left-to-right line whose content starts left of 0
 * (negative line left); 0 for any other line.
 *
 * @param[line] Text line to compute ellipsis offset
 * @param[ellipsisPaint] Paint used to measure the ellipsis char
 */
fun ellipsisStartOffset(layout: Layout, line: Int, ellipsisPaint: Paint): Float {
    // A negative lineLeft means the line starts left of the layout. That is the only case that
    // gets padding here.
    val lineLeft = layout.getLineLeft(line)
    return if (layout.getEllipsisCount(line) > 0 &&
        layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0f
    ) {
        // Subtracting the negative lineLeft measures the ellipsis position from the line's own
        // left edge. For example, a primary horizontal of 50 with lineLeft -20 gives 70.
        val horizontalStart = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line)) - lineLeft
        // The width from the line's left edge through the end of the ellipsis glyph. In the
        // example, 70 plus a glyph width of 10 gives 80.
        val ellipsisWidth = horizontalStart + ellipsisPaint.measureText("\u2026")
        when (layout.getParagraphAlignment(line)) {
            // With layout.width 100 and lineLeft -20, centred alignment gives (100-80)/2+20 = 30.
            // Any other alignment gives (100-80)+20 = 40.
            Layout.Alignment.ALIGN_CENTER -> (layout.width - ellipsisWidth) / 2f + abs(lineLeft)

            else -> (layout.width - ellipsisWidth) + abs(lineLeft)
        }
    } else 0f
}

/**
 * Right-hand counterpart of [ellipsisStartOffset]: the offset for an end-ellipsized right-to-left
 * line whose right edge lies beyond the layout width; 0 for any other line.
 *
 * @param[line] Text line to compute ellipsis offset
 * @param[ellipsisPaint] Paint used to measure the ellipsis char
 */
fun ellipsisEndOffset(
    layout: Layout,
    line: Int,
    ellipsisPaint: Paint,
): Float = if (layout.getEllipsisCount(line) > 0 &&
    layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
    layout.width < layout.getLineRight(line)
) {
    // The x position where the ellipsis starts, in layout coordinates, without any shift.
    val horizontalStart = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
    // The span from the ellipsis start to the line's right edge, plus the glyph. With lineRight
    // 130, a start of 60 and a glyph of 10, this is 80.
    val ellipsisWidth = layout.getLineRight(line) - horizontalStart + ellipsisPaint.measureText("\u2026")
    when (layout.getParagraphAlignment(line)) {
        // With width 100, centred alignment gives (100-130)-(100-80)/2 = -40. Otherwise it gives
        // -30-20 = -50, so the offset comes out negative.
        Layout.Alignment.ALIGN_CENTER -> (layout.width - layout.getLineRight(line)) -
                ((layout.width - ellipsisWidth) / 2f)

        else -> (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth)
    }
} else {
    // Lines that are not ellipsized, are left-to-right, or do not reach past the layout width need
    // no shift.
    0f
}

/** Parses `dgbnode://host[:port][?net=…&label=…]` or a bare hostname/IP into a node entry; null if not usable. */
internal fun parseCalmeTiaUri(networkType: Int, raw: String): OwnNodeUri? {
    // Surrounding whitespace is ignored. A blank string ends parsing at once.
    val s = raw.trim()
    if (s.isEmpty()) return null
    val hostRaw: String
    var q = ""
    when {
        s.startsWith("dgbnode://") -> {
            val after = s.drop("dgbnode://".length)
            val qi = after.indexOf('?')
            // Only the first '?' splits host from query. The host part is trimmed again, so a
            // space before the '?' is tolerated.
            hostRaw = (if (qi < 0) after else after.substring(0, qi)).trim()
            if (qi >= 0) q = after.substring(qi + 1)
        }
        // A bare host has no query, so its label and network are always null.
        isHostname(s) -> {                                     // bare hostname/IP
            if (s.substringBefore(':').endsWith(".onion", ignoreCase = true)) return null
            // A null from parseCustomNode becomes a null result.
            val bare = HostPortParser.parseCustomNode(networkType, s) ?: return null
            return OwnNodeUri(bare, null, null)
        }
        else -> return null
    }
    if (!isHostname(hostRaw)) return null
    // .onion hosts are rejected
    if (hostRaw.substringBefore(':').endsWith(".onion", ignoreCase = true)) return null
    // networkType goes only to the host parser. The net query value is never compared with it.
    val parsed = HostPortParser.parseCustomNode(networkType, hostRaw) ?: return null
    var label: String? = null
    var net: String? = null
    // An empty query splits into one empty piece with no '=', so nothing is set. Keys are
    // case-sensitive, unknown keys are skipped, and a later label replaces an earlier one.
    q.split('&').forEach { kv ->
        val eq = kv.indexOf('=')
        if (eq < 0) return@forEach
        val k = kv.substring(0, eq); val v = kv.substring(eq + 1)
        // URLDecoder turns '+' into a space and %XX into characters. A malformed escape makes it
        // throw, and the raw value is kept instead.
        val dv = try { URLDecoder.decode(v, "UTF-8") } catch (_: Exception) { v }
        when (k) {
            "net" -> if (dv == "mainnet" || dv == "testnet") net = dv
            "label" -> {
                // Keep letters, digits, blank chars and `-_.`; then trim and cap at 32 chars.
                label = dv.filter { it.isLetterOrDigit() || it.isBlankChar() || it in "-_." }
                    .trim().take(32).ifEmpty { null }
            }
        }
    }
    // A net value other than mainnet or testnet leaves net null, or keeps an earlier valid value.
    return OwnNodeUri(parsed, label, net)
}

/** True for a non-empty string made only of letters, digits, `.`, `-` and `:` (a bare hostname/IP, optionally with `:port`). */
internal fun isHostname(s: String): Boolean {
    // Without this check the loop would accept the empty string.
    if (s.isEmpty()) return false
    for (c in s) {
        // Letters and digits are Unicode-wide. Colons may appear anywhere and any number of times,
        // while brackets, underscores and spaces fail.
        if (!c.isLetterOrDigit() && c != '.' && c != '-' && c != ':') return false
    }
    return true
}

/**
 * Returns scheme, host, port (if it is not the scheme's default) and path, but replaces any query
 * with a fixed marker.
 */
internal fun redactUrl(url: String): String {
    // Defensive: a malformed URL must never crash a diagnostics path.
    val u = try {
        // Only IllegalArgumentException is caught. A null from a() also yields the placeholder
        // text.
        val builder = q_2()
        builder.c(null, url)
        builder.a()
    } catch (_: IllegalArgumentException) { null }
        ?: return "<unparseable url>"
    // Path segments are joined with '/' and shown as they are. An empty list leaves the result
    // ending in a bare '/'.
    val segs = u.f.joinToString("/") { it }
    // Integer division means u.g needs at least two entries to count as a query. A size of 1 gives
    // 0.
    val hasQuery = (u.g?.let { it.size / 2 } ?: 0) > 0
    // Any scheme other than http or https gets -1, so its port is always printed unless u.e is
    // also -1.
    val defaultPort = when (u.a) {
        "http" -> 80
        "https" -> 443
        else -> -1
    }
    val nonDefPort = if (u.e == defaultPort) "" else ":${u.e}"
    return "${u.a}://${u.d}$nonDefPort/${segs}${if (hasQuery) "?<redacted>" else ""}"
}

/**
 * The address an external send goes to: under [NoChangePolicy] the wallet's current receive
 * address, otherwise the typed destination address (trimmed). Problems come back as [AddressInvalid].
 */
internal fun validateReceiveAddress(
    target: ExternalTarget,
    receiveAddress: () -> String?,
    isAcceptedAddress: (String) -> Boolean,
): AddressCheck = when (target) {
    is NoChangePolicy -> receiveAddress()?.takeIf { it.isNotEmpty() }
        ?.let(::AddressOk)
        ?: AddressInvalid("Wallet has no receive address yet")
    is ExternalDestination -> {
        // Trimming first means a whitespace-only entry counts as empty, and the validator sees the
        // trimmed text. The receive address in the other branch is not trimmed.
        val addr = target.address.trim()
        when {
            // The empty check runs before isAcceptedAddress, so the predicate never receives an
            // empty string.
            addr.isEmpty() -> AddressInvalid("Enter an address")
            // Whatever isAcceptedAddress rejects gets this one message. No finer reason is
            // reported.
            !isAcceptedAddress(addr) -> AddressInvalid("Not a valid CalmeTia address")
            else -> AddressOk(addr)
        }
    }
    else -> throw IllegalArgumentException("unknown target $target") // ExternalTarget is not sealed (Java subclass)
}
