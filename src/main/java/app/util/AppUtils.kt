/*
 * A grab bag of static helpers that the rest of the app calls directly. Most of the arithmetic
 * handles layout constraints packed into one Long: createConstraints checks the bounds and hands
 * them to packConstraints, which sizes its bit fields with bitsForSize. getMaxSizeBitmask gives
 * the matching largest height for a given width, and the offset, union and coercion helpers all
 * build their results through createConstraints. Other groups cover text unit and span conversion,
 * Compose restart-group functions, coroutine completion, Room context choice, HTTP cache header
 * parsing, wallet sync progress and asset transfer encoding, plus key dispatch for Android
 * versions before API 28. The only shared state is the lazily created main Handler and the
 * reflection lookups cached in the companion's static fields.
 */
package app.util

import actions.ContentAction
import actions.RestartAction
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.ExtractedText
import android.widget.EditText
import androidx.compose.ui.draw.a_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.R
import androidx.room.K_2
import androidx.room.RoomDatabase
import app.asset.TransferInstruction
import common.Preconditions
import common.SaveableRemember
import compat.DeviceContexts
import composable.ComposableBlock
import composable.LambdaFactory
import continuations.ContinuationBase
import coroutine.CompletedFailure
import coroutine.CoroutineSupport
import coroutine.DispatchFailure
import kotlinx.coroutines.TimeoutCancellationException
import database.SqlExec
import editing.EditorValue
import enums.EnumEntryList
import factories.HolderFactory
import geometry.OffsetValues
import graphics.ColorOps
import helpers.CommonHelpers
import holders.HolderRestartAction
import holders.HolderRestorer
import holders.HolderSavers
import holders.SaveableHolder
import http.CacheDirectives
import http.HeaderSet
import httputil.HttpUtil
import io.calmetia.core.db.entity.UtxoEntity
import io.calmetia.core.model.SyncStage
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layout.Spacers
import messages.Messages
import androidx.compose.ui.Modifier
import modifier.ModifierNode
import nodes.LayoutCoordinator
import nodes.NodeTree
import pointer.PointerAwaitScope
import pointer.PointerChange
import pointer.PointerPass
import rounding.Rounding
import runtime.ComposerConstants
import runtime.GroupComposer
import runtime.LocalProviding
import saveable.SaveableLocals
import androidx.compose.runtime.saveable.SaveableStateRegistry
import saver.SaverPair
import shared.BaseDelegate
import androidx.sqlite.SQLiteConnection
import support.SupportOps
import sync.ChainLoading
import sync.ChainReady
import sync.ChainState
import sync.SyncProgress
import targets.NodeTarget
import text.TextRanges
import transfer.AssetTransferPlan
import units.ConstraintValues
import units.TextUnitTypes
import units.TextUnitValues
import units.UnitDensity
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URI
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.math.roundToInt

/**
 * The instance side declares only abstract accessors. All behaviour lives in the companion, which
 * reads none of those accessors.
 */
@Suppress("unused")
abstract class AppUtils : BaseDelegate {
    companion object {
        /**
         * Volatile so that the unlocked first read in getMainHandler sees a handler that was
         * published inside the synchronized block.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        /**
         * Set to true after the first reflective lookup whether or not it found the method, so a
         * missing method is not searched for again on later key events.
         */
        @JvmField
        var menuKeyMethodLookedUp = false

        /**
         * Holds the action bar's onMenuKeyEvent(KeyEvent) method once found; it stays null when
         * the lookup failed.
         */
        @JvmField
        var onMenuKeyEventMethod: Method? = null

        /**
         * Set to true after the first attempt to read Dialog's mOnKeyListener field, so a missing
         * field is not looked up again.
         */
        @JvmField
        var onKeyListenerLookedUp = false

        /**
         * Holds the accessible reflective handle to Dialog.mOnKeyListener, or null when the field
         * does not exist on this platform.
         */
        @JvmField
        var mOnKeyListenerField: Field? = null

        /**
         * Starts from the application context and re-derives it so that it carries the device id
         * and attribution tag of base. Each layer is added only when the platform supports it and
         * the value actually differs, so the common case returns the plain application context
         * unchanged.
         */
        fun withCompatContext(base: Context): Context {
            var context = base.applicationContext
            val version = Build.VERSION.SDK_INT
            // Device contexts exist only from API 34, and attribution tags only from API 30.
            // Devices below both levels get the application context as is.
            if (version >= 34) {
                val baseLocales = DeviceContexts.getDeviceId(base)
                if (baseLocales != DeviceContexts.getDeviceId(context)) {
                    context = DeviceContexts.createDeviceContext(context, baseLocales)
                }
            }
            // Objects.equals is used here because either attribution tag may be null.
            if (version >= 30) {
                val baseTags = KeyMaterial.getAttributionTag(base)
                if (!Objects.equals(baseTags, KeyMaterial.getAttributionTag(context))) {
                    context = KeyMaterial.createAttributionContext(context, baseTags)
                }
            }
            return context
        }

        suspend fun getRoomContext(
            database: RoomDatabase,
            isReadOnly: Boolean
        ): CoroutineContext {
            // In compatibility mode an open transaction's dispatcher is used, else the flag picks between
            // the transaction and query contexts. Otherwise the database's own scope context is used.
            if (database.`inCompatibilityMode$room_runtime_release`()) {
                if (coroutineContext[K_2.s] != null) {
                    return coroutineContext[K_2.s]!!.`getTransactionDispatcher$room_runtime_release`()
                }
                return if (isReadOnly) database.getQueryContext() else database.`getTransactionContext$room_runtime_release`()
            }
            return database.getCoroutineScope().coroutineContext
        }

        /**
         * Lazily creates one shared async Handler on the main looper using double-checked locking.
         * After the first call, callers take the lock-free path.
         */
        fun getMainHandler(): Handler {
            var handler = mainHandler
            if (handler != null) {
                return handler
            }
            // The second read inside the lock stops two threads that both saw null from each
            // creating a Handler. Only the first one stores its handler.
            synchronized(AppUtils::class.java) {
                handler = mainHandler
                if (handler == null) {
                    handler = CommonHelpers.createAsyncHandler(Looper.getMainLooper())
                    mainHandler = handler
                }
            }
            return handler!!
        }

        /**
         * An inputType of 0 is the platform's TYPE_NULL, meaning the field declares no text input
         * kind.
         */
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != 0
        }

        /**
         * Accepts only a well-formed https URL whose host matches a single fixed name, ignoring
         * case, and whose port is the https default.
         */
        fun isDigistampAssetUrl(url: String): Boolean {
            // Malformed input makes URI throw; runCatching turns that into null, so bad strings
            // return false instead of propagating.
            val uri = runCatching { URI(url) }.getOrNull() ?: return false
            if (!uri.scheme.equals("https", ignoreCase = true)) return false
            val host = uri.host ?: return false
            if (!host.equals("assets.digistamp.co", ignoreCase = true)) return false
            val port = uri.port
            // URI reports -1 when no port is written. For example, a URL with ":443" passes, while
            // the same URL with ":8443" is rejected.
            return port == -1 || port == 443
        }

        // ── String/char helpers ──

        /** True when the byte is not a UTF-8 continuation byte (0x80-0xBF). */
        fun isUtf8LeadByte(b: Byte): Boolean = b > -65

        // ── Network helpers ──

        /** Whether the testnet network is selected in the app settings. */
        @JvmStatic
        fun isTestnet(context: Context): Boolean =
            context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
                .getBoolean("dgb_network_testnet", false)

        /**
         * Reads the shared preference on every call, so a change to the network setting takes
         * effect at the next call.
         */
        @JvmStatic
        fun testnetSuffix(context: Context): String = if (isTestnet(context)) "_testnet" else ""

        /** Opens [url] in the device's browser. */
        fun openUrl(context: Context, url: String) = app.web.LinkOpener.open(context, url)

        /**
         * Checks are ordered: a max-below-min error is reported before a negative-min error. For
         * example, (5, 3, 0, 0) fails on width ordering, while (-1, 10, 0, 10) passes the ordering
         * checks and then fails the non-negative check. Int.MAX_VALUE as a max means unbounded.
         */
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                Preconditions.throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                Preconditions.throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            // Only the minimums need the sign check. A valid maximum is already at least its
            // minimum, so it cannot be negative once the minimum is not.
            if (minWidth < 0 || minHeight < 0) {
                Preconditions.throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Both minimums are always 0. Mask bit 2 replaces maxWidth with Int.MAX_VALUE and bit 8
         * replaces maxHeight with it, so mask 10 gives constraints unbounded in both directions.
         */
        fun createConstraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return createConstraints(
                minWidth = 0,
                maxWidth = if (mask and 2 != 0) Int.MAX_VALUE else maxWidth,
                minHeight = 0,
                maxHeight = if (mask and 8 != 0) Int.MAX_VALUE else maxHeight
            )
        }

        /**
         * Puts val1's raw IEEE bits in the high 32 bits and val2's in the low 32. Raw bits keep
         * NaN payloads unchanged.
         */
        fun packFloats(val1: Float, val2: Float): Long {
            // Masking with 0xFFFFFFFF drops the sign extension of a negative int. Without it, a
            // negative val2 such as -1f would overwrite all of val1's high bits.
            return (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(val2).toLong() and 4294967295L)
        }

        /**
         * Shifts every bound by the offsets and clamps the results at zero. For example, width
         * 10..100 with horizontal -20 becomes 0..80, and with +20 becomes 30..120. Because both
         * bounds move together before clamping, min stays at most max.
         */
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            var minWidth = ConstraintValues.minWidth(constraints) + horizontal
            if (minWidth < 0) minWidth = 0
            var maxWidth = ConstraintValues.maxWidth(constraints)
            // An unbounded maximum stays unbounded instead of being shifted away from
            // Int.MAX_VALUE.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) maxWidth = 0
            }

            var minHeight = ConstraintValues.minHeight(constraints) + vertical
            if (minHeight < 0) minHeight = 0
            var maxHeight = ConstraintValues.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += vertical
                if (maxHeight < 0) maxHeight = 0
            }

            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Mask bit 1 ignores the horizontal offset and bit 2 ignores the vertical one. So mask 3
         * returns the same bounds as the input.
         */
        fun offsetConstraintsWithDefaults(constraints: Long, horizontal: Int, vertical: Int, mask: Int): Long {
            var h = horizontal
            if (mask and 1 != 0) h = 0
            var v = vertical
            if (mask and 2 != 0) v = 0
            return offsetConstraints(horizontal = h, vertical = v, constraints = constraints)
        }

        /** Parses Cache-Control and Pragma headers into cache directives. */
        fun parseCacheDirectives(headers: HeaderSet): CacheDirectives {
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // -1 marks a seconds value that was not present or did not parse.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            val size = headers.size()
            for (i in 0 until size) {
                val name = headers.name(i)
                val value = headers.value(i)
                // Directives from every Cache-Control header are still parsed; a second header
                // only stops the raw text from being kept.
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    continue
                }
                // Scans one directive per pass: a name runs up to '=', ',' or ';', then an
                // optional parameter follows. For "max-age=60, private", the first pass reads
                // max-age with "60" and stops at the comma. The next pass reads an empty name and
                // skips the comma, and the third reads "private".
                var pos = 0
                while (pos < value.length) {
                    var tokenEnd = pos
                    while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                        tokenEnd++
                    }
                    val directive = value.substring(pos, tokenEnd).trim()
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        var start = tokenEnd + 1
                        while (start < value.length && (value[start] == ' ' || value[start] == '\t')) {
                            start++
                        }
                        // A quoted parameter runs to the next quote, or to the end of the string
                        // if the quote is never closed. Scanning resumes just past the closing
                        // quote.
                        if (start < value.length && value[start] == '"') {
                            val quoteStart = start + 1
                            var quoteEnd = value.indexOf('"', quoteStart)
                            if (quoteEnd == -1) quoteEnd = value.length
                            parameter = value.substring(quoteStart, quoteEnd)
                            pos = quoteEnd + 1
                        } else {
                            pos = start
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(start, pos).trim()
                        }
                    } else {
                        // Skipping the separator here consumes the ',' or ';' that ended a token
                        // or an unquoted parameter. The empty name it yields matches no directive.
                        pos = tokenEnd + 1
                        parameter = null
                    }
                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) ->
                            maxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        "s-maxage".equals(directive, ignoreCase = true) ->
                            sMaxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) ->
                            maxStaleSeconds = HttpUtil.toNonNegativeInt(Int.MAX_VALUE, parameter)
                        "min-fresh".equals(directive, ignoreCase = true) ->
                            minFreshSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }
            // Keeps the header text only when canUseHeaderValue survived the loop.
            val header = if (canUseHeaderValue) headerValue else null
            return CacheDirectives(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, header
            )
        }

        /** Resolves an attribute of the Animation.Activity style to a resource id, or -1. */
        fun resolveThemeAttrResourceId(context: Context, attrRes: Int): Int {
            // Reads a single attribute from the platform activity-animation style. Index 0 refers
            // to the first and only attribute requested.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attrRes))
            val id = array.getResourceId(0, -1)
            // The TypedArray must be recycled after the value is read; it is not touched
            // afterwards.
            array.recycle()
            return id
        }

        /** Waits for a pointer event whose changes are all newly pressed and returns the first change. */
        suspend fun awaitSettledState(sharer: PointerAwaitScope): Any? {
            // Keeps awaiting Main-pass events until one qualifies. It never returns any other way,
            // so it ends only by cancellation of the calling coroutine.
            while (true) {
                val event = sharer.awaitEvent(PointerPass.Main)
                // Only events whose type shares a bit with 0x42 are examined; all others are
                // skipped.
                if (event.type and 0x42 != 0) {
                    val changes = event.changes as List<*>
                    var allPressed = true
                    val size = changes.size
                    for (index in 0 until size) {
                        val change = changes[index] as PointerChange
                        // A single change that is consumed, was already pressed or is not pressed
                        // disqualifies the whole event. The loop then waits for the next event.
                        if (change.isConsumed() || change.previousPressed || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
            }
        }

        /** Whether a root position lies inside the bounds of the attached node. */
        fun containsPosition(node: NodeTarget, position: Long): Boolean {
            var inside = false
            // Both the modifier node and the coordinator's tail must be attached; otherwise the
            // method reports false without reading any geometry.
            if ((node as ModifierNode).node.attached) {
                val coordinator = NodeTree.requireLayoutNode(node).nodes.outerCoordinator as LayoutCoordinator
                if (coordinator.tail.attached) {
                    val size = coordinator.measuredSize
                    val topLeft = coordinator.localToRoot(0L)
                    val left = OffsetValues.x(topLeft)
                    val top = OffsetValues.y(topLeft)
                    // measuredSize packs width in the high 32 bits and height in the low 32. With
                    // top-left (10, 20) and size 100x50, the accepted range is x 10..110 and y
                    // 20..70, with both edges included.
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = OffsetValues.x(position)
                    // Bounds are inclusive at both ends, so a point exactly on the right or bottom
                    // edge counts as inside.
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = OffsetValues.y(position)
                        if (top <= y && y <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        /** Resolves a sp or em text size to pixels; NaN for other units. */
        fun toPx(value: Long, fontScale: Float, density: UnitDensity): Float {
            // The two unit-type constants pick the two supported branches; any other type yields
            // NaN.
            val unitType = TextUnitValues.rawType(value)
            return if (TextUnitTypes.equal(unitType, 4294967296L)) {
                // At a density font scale up to 1.05 the density converts directly. Above it, the
                // size is measured against density.toTextUnit(fontScale) and multiplied by
                // fontScale.
                if (!(density.getFontScale() > 1.05)) {
                    return density.toPx(value)
                }
                val fontSizePx = density.toTextUnit(fontScale)
                // For example, if value is 20 and the converted unit has value 10 with fontScale
                // 2, the result is 20 / 10 * 2 = 4.
                TextUnitValues.value(value) / TextUnitValues.value(fontSizePx) * fontScale
            } else if (TextUnitTypes.equal(unitType, 8589934592L)) {
                TextUnitValues.value(value) * fontScale
            } else {
                // NaN lets callers detect an unusable unit instead of receiving a size of 0.
                Float.NaN
            }
        }

        fun setForegroundColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color value of 16L adds no span. Every other value is converted with
            // ColorOps.toArgb and spans start..end.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(ColorOps.toArgb(color)), start, end, 33)
            }
        }

        /**
         * Restart-group wrapper that draws a Spacer with a modifier combined from modifier and
         * drawModifier. It skips the work when neither input changed and the composer is allowed
         * to skip.
         */
        fun drawComposable(modifier: Modifier, drawModifier: Function1<*, *>, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-932836462)
            // If the caller did not already mark the first parameter's state in bits 1..2, this
            // records 4 when it changed or 2 when it did not. Bits 5..6 do the same for
            // drawModifier using 32 or 16.
            var dirty = if (changed and 6 == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(drawModifier)) 32 else 16)
            }
            // dirty & 0x13 == 18 means neither argument changed and no forced recomposition bit is
            // set, so the group's previous output can be reused.
            if (dirty and 0x13 == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Spacers.spacer(a_2.a(modifier, drawModifier), composer)
            }
            // endRestartGroup returns null when nothing read inside the group can invalidate it;
            // otherwise the RestartAction re-runs this call with the same arguments.
            composer.endRestartGroup()?.updateBlock = RestartAction(modifier, drawModifier, changed, 4)
        }

        /**
         * Sets an absolute pixel size for the first unit type and a relative multiplier for the
         * second. Other unit types leave the spannable untouched.
         */
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: UnitDensity, start: Int, end: Int) {
            val unitType = TextUnitValues.rawType(fontSize)
            if (TextUnitTypes.equal(unitType, 4294967296L)) {
                // dip = false tells AbsoluteSizeSpan that the rounded value is already in pixels.
                spannable.setSpan(AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false), start, end, 33)
            } else if (TextUnitTypes.equal(unitType, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnitValues.value(fontSize)), start, end, 33)
            }
        }

        /**
         * Drops every trigger whose name starts with the sync prefix. Other triggers are left in
         * place.
         */
        fun dropRoomFtsTriggers(connection: SQLiteConnection) {
            val fts_triggers_copy = buildList {
                connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.step()) {
                        add(cursor.getText(0))
                    }
                }
            }
            // The names are collected and the statement is closed by use before any DROP runs, so
            // no drop executes while the select is still stepping over sqlite_master.
            for (str in fts_triggers_copy) {
                // IF EXISTS keeps a trigger already removed by another path from making the
                // statement fail.
                if (str.startsWith("room_fts_content_sync_")) {
                    SqlExec.execute(connection, "DROP TRIGGER IF EXISTS $str")
                }
            }
        }

        suspend fun executeWithConnection(
            roomDatabase: RoomDatabase,
            block: (Any?) -> Any?,
            isReadOnly: Boolean,
            inTransaction: Boolean
        ): Any? {
            // Room's own pooled-connection path: it switches context as getRoomContext does and
            // hands the block the raw connection.
            return androidx.room.util.performSuspending(roomDatabase, isReadOnly, inTransaction, block)
        }

        /**
         * Reports the entire text as the extracted content, with the selection taken from
         * value.selection.
         */
        fun toExtractedText(value: EditorValue): ExtractedText {
            return ExtractedText().apply {
                text = value.annotated.text
                startOffset = 0
                partialEndOffset = value.annotated.text.length
                // A partialStartOffset of -1 tells the input method that text holds the full
                // content rather than a changed slice.
                partialStartOffset = -1
                selectionStart = TextRanges.start(value.selection)
                selectionEnd = TextRanges.end(value.selection)
                // FLAG_SINGLE_LINE is set only when the text contains no newline.
                flags = if (!value.annotated.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            }
        }

        /**
         * Restart-group function that wraps the current saveable registry in a SaveableHolder. It
         * then provides that holder under the same local to content, so content's saveable state
         * passes through the holder.
         */
        fun provideThemedContent(content: ComposableBlock, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(674185128)
            val dirty = if (changed and 6 == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed
            if (dirty and 3 == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val registryLocal = SaveableLocals.registry
                val registry = composer.consume(registryLocal) as SaveableStateRegistry?
                val inputs = arrayOf<Any?>(registry)
                val saver = SaverPair(HolderSavers.DEFAULT, 14, HolderRestorer(registry, 1))
                // The holder factory is remembered and rebuilt only when the registry instance
                // changes or nothing has been remembered yet.
                val invalid = composer.changedInstance(registry)
                var factory = composer.rememberedValue()
                if (invalid || factory === ComposerConstants.EMPTY) {
                    factory = HolderFactory(registry, 22)
                    composer.updateRememberedValue(factory)
                }
                // Remembered saveably, keyed on the registry, so the holder is restored through
                // saver rather than recreated after state restoration.
                @Suppress("UNCHECKED_CAST")
                val holder = SaveableRemember.remember(inputs, saver, factory as () -> Any?, composer, 0, 4) as SaveableHolder
                // content runs with the holder provided for registryLocal in place of the original
                // registry.
                LocalProviding.provide(
                    registryLocal.provides(holder),
                    LambdaFactory.create(1863926504, ContentAction(holder, 9, content), composer),
                    composer,
                    56
                )
            }
            // Re-runs the function with the same content and changed flags when the group is
            // invalidated.
            composer.endRestartGroup()?.updateBlock = HolderRestartAction(content, changed, 0)
        }

        /** Runs the block undispatched and completes the scope with its outcome. */
        fun invokeSafely(
            sharingCommand: Job,
            started: Boolean,
            uiState: Job,
            consumer: (Any?, Any?) -> Any?
        ): Any? {
            // Runs consumer with uiState as receiver and sharingCommand as its argument, without
            // dispatching, then completes sharingCommand with the outcome. It returns
            // COROUTINE_SUSPENDED when the block suspends or the job still waits for children.
            var result: Any?
            try {
                result = if (consumer !is ContinuationBase) {
                    SupportOps.invokeWithReceiver(consumer, uiState, sharingCommand)
                } else {
                    consumer.invoke(uiState, sharingCommand)
                }
            } catch (e: DispatchFailure) {
                // A DispatchFailure completes the job with the wrapped cause and rethrows that
                // cause at once, bypassing the normal completion path below.
                val cause = e.failureCause
                sharingCommand.makeCompleting(CompletedFailure(cause, false))
                throw cause
            } catch (th: Throwable) {
                // Any other exception becomes a CompletedFailure result, so the job completes
                // exceptionally instead of the exception escaping here.
                result = CompletedFailure(th, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // makeCompletingOnce may return COMPLETING_WAITING_CHILDREN. In that case the job
            // finishes later, and the caller is told the block is still suspended.
            val state = sharingCommand.makeCompletingOnce(result)
            if (state === CoroutineSupport.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // Runs only once the final state is known, and before that state is returned or
            // thrown.
            sharingCommand.afterCompletionUndispatched()
            if (state is CompletedFailure) {
                // When started is false and the failure is a TimeoutCancellationException raised
                // by this same job, the block's own outcome wins. Its value is returned, or its
                // own failure is thrown, instead of the timeout.
                if (!started) {
                    val cause = state.cause
                    if (cause is TimeoutCancellationException && cause.coroutine === sharingCommand) {
                        if (result is CompletedFailure) {
                            throw result.cause
                        }
                        return result
                    }
                }
                throw state.cause
            }
            return CoroutineSupport.unboxState(state)
        }

        /**
         * Returns the largest height that still fits after packConstraints gives the width its
         * bits. Each result is two below a power of two: under 8191 gives 262142 (2^18-2), and
         * under 262143 gives 8190 (2^13-2). Larger sizes throw.
         */
        fun getMaxSizeBitmask(maxSize: Int): Int {
            return if (maxSize < 8191) 262142 else if (maxSize < 32767) 65534 else if (maxSize < 65535) 32766 else if (maxSize < 262143) 8190 else throw IllegalArgumentException(Messages.wrap("Can't represent a size of ", " in Constraints", maxSize))
        }

        /** Suspends until the producer is closed, then runs [onClose]. */
        suspend fun awaitProducerClose(producer: ProducerScope<*>, onClose: () -> Unit) {
            // Must run inside the producer's own Job; a call from any other coroutine throws
            // before suspending.
            if (coroutineContext[Job] !== producer) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            // onClose runs in finally, so it also runs when the waiting coroutine is cancelled
            // rather than the channel closing.
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    producer.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                onClose()
            }
        }

        /**
         * Chooses the field width for a size: under 8191 takes 13 bits, under 32767 takes 15,
         * under 65535 takes 16, under 262143 takes 18. Anything larger returns 255 so that
         * packConstraints' 31-bit check fails.
         */
        fun bitsForSize(size: Int): Int {
            return if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255
        }

        /**
         * other is a packed size with width in the high 32 bits and height in the low 32. Each
         * part is coerced into constraints' range, so width 500 against width bounds 0..300
         * becomes 300.
         */
        fun intersectConstraints(constraints: Long, other: Long): Long {
            return CommonHelpers.packInts(
                (other shr 32).toInt().coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                (other and 4294967295L).toInt().coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
            )
        }

        /**
         * Coerces each bound of other into the matching range of constraints, so the result always
         * lies inside constraints. For example, other width 50..400 against 100..300 gives
         * 100..300.
         */
        fun unionConstraints(constraints: Long, other: Long): Long {
            return createConstraints(
                ConstraintValues.minWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                ConstraintValues.maxWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                ConstraintValues.minHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)),
                ConstraintValues.maxHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
            )
        }

        /**
         * Clamps into the height range of constraints; an unbounded maximum leaves large values
         * untouched.
         */
        fun coerceHeight(minHeight: Int, constraints: Long): Int {
            return minHeight.coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
        }

        /**
         * Clamps into the width range of constraints, for example 5 with bounds 10..20 gives 10.
         */
        fun coerceWidth(minWidth: Int, constraints: Long): Int {
            return minWidth.coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints))
        }

        /** Packs the four bounds into a single Long, sizing the height fields by the width's bit count. */
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum sizes its field by the minimum instead, because Int.MAX_VALUE
            // itself is never stored.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(widthValue)
            // Width and height must share 31 bits. For example, width 1000 (13 bits) with height
            // 100000 (18 bits) fits, while 100000 by 100000 (18 + 18) throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // Stores max + 1 so that 0 can mean unbounded. Int.MAX_VALUE + 1 overflows negative,
            // the shift-and-invert mask turns that into 0, and a bounded 99 is stored as 100.
            val maxWidthPlusOne = maxWidth + 1
            val encodedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
            val maxHeightPlusOne = maxHeight + 1
            val encodedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
            // The two-bit focus records which width/height split was chosen and occupies bits 0..1
            // of the result.
            val focus = when (widthBits) {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            // Maps focus 0, 1, 2, 3 to offsets 0, 2, 3, 5. Those are the extra width bits beyond
            // 13, so the height fields begin right after the widened width fields.
            val heightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // minWidth starts at bit 2 and maxWidth at bit 33. minHeight starts at bit 15 plus the
            // offset, and maxHeight at bit 46 plus the offset.
            return (encodedMaxWidth.toLong() shl 33) or
                (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (heightOffset + 15)) or
                (encodedMaxHeight.toLong() shl (heightOffset + 46))
        }

        /**
         * Derives the sync stage and a 0..1 progress fraction from chain heights. The target is
         * the highest known height, and a node counts as behind when blocks or filters lag the
         * target by more than 100.
         */
        fun computeSyncProgress(
            state: ChainState,
            peerCount: Int,
            blockHeight: Long,
            headerTip: Long,
            networkHeight: Long,
            headerHeight: Long,
            filterHeight: Long,
            catchingUp: Boolean,
            capStaleTarget: Boolean
        ): SyncProgress {
            // The target is the larger of networkHeight and headerTip.
            var targetHeight = networkHeight
            if (targetHeight <= headerTip) {
                targetHeight = headerTip
            }
            // When requested for a ready chain, a target more than 40320 blocks ahead of a
            // positive blockHeight is treated as stale and replaced by blockHeight.
            if (capStaleTarget && state is ChainReady && blockHeight > 0L && targetHeight - blockHeight > 40320L) {
                targetHeight = blockHeight
            }
            // For example, a target of 1200 and a blockHeight of 1000 give a lag of 200, so blocks
            // count as behind; a blockHeight of 1150 (lag 50) does not.
            val blocksBehind = blockHeight > 0L && targetHeight > 0L && targetHeight - blockHeight > 100L
            // With no filter height, the scanned height falls back to headerHeight, then to
            // blockHeight.
            var scannedHeight = filterHeight
            if (scannedHeight <= 0L) {
                scannedHeight = if (headerHeight > 0L) headerHeight else blockHeight
            }
            val filtersBehind = scannedHeight > 0L && targetHeight > 0L && targetHeight - scannedHeight > 100L
            val syncing = blocksBehind || filtersBehind || catchingUp
            // Having no peers always reports Connecting, whatever the heights. Synced needs a
            // ready chain that is not behind and not catching up.
            val stage = if (peerCount <= 0) SyncStage.Connecting
                else if (syncing) SyncStage.Syncing
                else if (state is ChainReady) SyncStage.Synced
                else SyncStage.Syncing
            // settled marks the moment catch-up is requested but nothing is behind any more, with
            // peers present and the chain ready; progress then reports 1.
            val settled = catchingUp && !blocksBehind && !filtersBehind && peerCount > 0 && state is ChainReady
            // Unless filters are the part lagging, the reported scanned height becomes
            // blockHeight.
            if (!filtersBehind || scannedHeight <= 0L) {
                scannedHeight = blockHeight
            }
            // For example, ready with 3 peers, blockHeight 1000, target 1200 and filterHeight 900:
            // filters lag by 300, so the result is Syncing at 900 / 1200 = 0.75. A chain that is
            // not ready and not syncing uses blockHeight / target, or the ChainLoading progress
            // when heights are unknown.
            val progress = if (!settled) {
                if (syncing && targetHeight > 0L) {
                    (scannedHeight.toFloat() / targetHeight).coerceIn(0.0f, 1.0f)
                } else if (state !is ChainReady) {
                    if (blockHeight > 0L && targetHeight > 0L) {
                        (blockHeight.toFloat() / targetHeight).coerceIn(0.0f, 1.0f)
                    } else if (state is ChainLoading) {
                        state.progress
                    } else {
                        0.0f
                    }
                } else {
                    1.0f
                }
            } else {
                1.0f
            }
            return SyncProgress(stage, scannedHeight, targetHeight, progress.coerceIn(0.0f, 1.0f), settled)
        }

        /**
         * Mask bit 0x40 treats filterHeight as 0 and bit 0x80 treats catchingUp as false.
         * capStaleTarget is always false on this path.
         */
        fun computeSyncProgressWithDefaults(
            state: ChainState,
            peerCount: Int,
            blockHeight: Long,
            headerTip: Long,
            networkHeight: Long,
            headerHeight: Long,
            filterHeight: Long,
            catchingUp: Boolean,
            mask: Int
        ): SyncProgress {
            return computeSyncProgress(
                state, peerCount, blockHeight, headerTip, networkHeight, headerHeight,
                if (mask and 0x40 != 0) 0L else filterHeight,
                if (mask and 0x80 != 0) false else catchingUp,
                false
            )
        }

        /**
         * Before API 28, tracks per view which view captured each key code, using an
         * UnhandledKeyState stored in a view tag. From API 28 it always returns false.
         */
        fun dispatchKeyToTaggedView(view: View, event: KeyEvent): Boolean {
            var handled = false
            // The state object is created lazily on first use and stored on the view, so later
            // events for the same view reuse it.
            if (Build.VERSION.SDK_INT < 28) {
                var viewCanHandleKeys = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyState?
                if (viewCanHandleKeys == null) {
                    viewCanHandleKeys = UnhandledKeyState()
                    viewCanHandleKeys.pendingViews = null
                    viewCanHandleKeys.capturedKeys = null
                    viewCanHandleKeys.lastEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, viewCanHandleKeys)
                }
                val cachedEvent = viewCanHandleKeys.lastEvent
                // Seeing the same KeyEvent instance twice is detected through the weak reference,
                // and the repeat returns false. The weak references keep the cached event and
                // views from being held in memory.
                if (cachedEvent == null || cachedEvent.get() !== event) {
                    viewCanHandleKeys.lastEvent = WeakReference(event)
                    if (viewCanHandleKeys.capturedKeys == null) {
                        viewCanHandleKeys.capturedKeys = SparseArray()
                    }
                    val keyEvent = viewCanHandleKeys.capturedKeys!!
                    var targetViewRef: WeakReference<View>? = null
                    // A key-up consumes the captured entry for its key code, so the capture lasts
                    // for exactly one press-release pair.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = keyEvent.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            targetViewRef = keyEvent.valueAt(index)
                            keyEvent.removeAt(index)
                        }
                    }
                    if (targetViewRef == null) {
                        targetViewRef = keyEvent.get(event.keyCode)
                    }
                    if (targetViewRef != null) {
                        val matchingFocusView = targetViewRef.get()
                        if (matchingFocusView != null && matchingFocusView.isAttachedToWindow) {
                            val unhandledKeyListeners =
                                matchingFocusView.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (unhandledKeyListeners != null) {
                                val last = unhandledKeyListeners.size - 1
                                if (last >= 0) {
                                    unhandledKeyListeners[last]!!
                                    throw ClassCastException()
                                }
                            }
                        }
                        // Reaching this point means a captured entry existed for the key code; the
                        // view it points to need not still be alive or attached.
                        handled = true
                    }
                }
            }
            return handled
        }

        /** Splits the inputs' asset amounts between the payment and the change output and encodes them. */
        fun buildTransferInstructions(plan: AssetTransferPlan, amount: Long, changeOutput: Int): ByteArray? {
            // Returns null unless the inputs' asset quantities add up exactly to amount plus
            // plan.changeAmount. Each input first pays toward output 0, then pays any leftover
            // toward changeOutput.
            var remaining = amount
            val inputs = plan.inputs
            var total = 0L
            for (item in inputs) {
                total += (item as UtxoEntity).assetQuantity
            }
            var change = plan.changeAmount
            var bytes: ByteArray? = null
            val instructions: ArrayList<TransferInstruction>?
            if (total != remaining + change) {
                // A mismatch between inputs and amount plus change produces no instructions, and
                // the method returns null before encoding.
                instructions = null
            } else {
                instructions = ArrayList()
                // With inputs of 30 and 50, amount 60 and change 20: the first input sends 30 to
                // output 0. The second sends 30 to output 0 and its remaining 20 to changeOutput.
                for ((index, item) in inputs.withIndex()) {
                    val entity = item as UtxoEntity
                    val isLast = index == inputs.lastIndex
                    var assetQuantity = entity.assetQuantity
                    if (assetQuantity > 0L && remaining > 0L) {
                        val min = minOf(assetQuantity, remaining)
                        instructions.add(TransferInstruction(false, false, false, 0, min))
                        remaining -= min
                        assetQuantity -= min
                    }
                    // A negative changeOutput suppresses change instructions, even though the
                    // total already counted the change.
                    if (assetQuantity > 0L && change > 0L && changeOutput >= 0) {
                        val min = minOf(assetQuantity, change)
                        instructions.add(TransferInstruction(false, false, false, changeOutput, min))
                        change -= min
                    }
                    // After each input except the last, the newest instruction is rebuilt with its
                    // first flag set; other fields are copied unchanged.
                    if (!isLast && instructions.isNotEmpty()) {
                        val last = instructions.removeAt(instructions.lastIndex)
                        instructions.add(TransferInstruction(true, last.range, last.percent, last.outputIndex, last.amount))
                    }
                }
            }
            if (instructions == null) {
                return null
            }
            // Encoding uses the fixed first argument 3. Any exception leaves bytes null, so
            // callers cannot tell an encoding failure from a total mismatch.
            try {
                bytes = SupportOps.encodeInstructions(3, instructions)
            } catch (e: Exception) {
                // Encoding failure yields no payload.
            }
            return bytes
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): EnumEntryList {
            return EnumEntryList(entries)
        }

        /**
         * The first parameter is read as packed constraints, despite its name. The result always
         * has minimums 0, and its maximums are limited so that width and height fit together in
         * the packed encoding.
         */
        fun coerceConstraintsForScale(
            minWidth: Long,
            allowSafeImpactKit: Boolean,
            systemGestureExclusionRects: Int,
            maintenanceDue: Float
        ): Long {
            // Width is left unbounded when the incoming width is unbounded, or when
            // allowSafeImpactKit is false and
            // CommonHelpers.valueEquals(systemGestureExclusionRects, 2) is false.
            var widthLimit = if (!allowSafeImpactKit && !CommonHelpers.valueEquals(systemGestureExclusionRects, 2) ||
                !ConstraintValues.hasBoundedWidth(minWidth)
            ) {
                Int.MAX_VALUE
            } else {
                ConstraintValues.maxWidth(minWidth)
            }
            // When the width range is not a single value, the limit becomes
            // Rounding.ceilToInt(maintenanceDue) clamped between the incoming minimum and the
            // limit.
            if (ConstraintValues.minWidth(minWidth) != widthLimit) {
                widthLimit = Rounding.ceilToInt(maintenanceDue).coerceIn(ConstraintValues.minWidth(minWidth), widthLimit)
            }
            val maxHeight = ConstraintValues.maxHeight(minWidth)
            // minOf(0, 262142) is always 0, so the result's minimum width is 0.
            val coerceMinWidth = minOf(0, 262142)
            val coerceMaxWidth = if (widthLimit == Int.MAX_VALUE) Int.MAX_VALUE else minOf(widthLimit, 262142)
            // The height cap follows from the capped width. A width of 500 allows a height up to
            // 262142, while a width of 10000 allows at most 65534.
            val heightLimit = getMaxSizeBitmask(if (coerceMaxWidth == Int.MAX_VALUE) coerceMinWidth else coerceMaxWidth)
            val coerceMaxHeight = if (maxHeight != Int.MAX_VALUE) minOf(heightLimit, maxHeight) else Int.MAX_VALUE
            return createConstraints(
                minWidth = coerceMinWidth,
                maxWidth = coerceMaxWidth,
                minHeight = minOf(heightLimit, 0),
                maxHeight = coerceMaxHeight
            )
        }

        /**
         * Dispatches a key event the way API 28+ does through component.superDispatch, reproducing
         * the older path by hand for Activity and Dialog callbacks. Each stage returns true as
         * soon as it handles the event.
         */
        fun dispatchKeyEventCompat(
            component: KeyDispatchComponent?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            var handled = false
            // With no component there is nothing to dispatch to, so the event counts as not
            // handled.
            if (component == null) {
                return false
            }
            // On API 28 and later the platform path is trusted entirely and none of the manual
            // steps below run.
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatch(event)
            }
            // Activity order: onUserInteraction, then the action bar's menu-key hook for
            // KEYCODE_MENU, then the window, then views before the hierarchy, then
            // KeyEvent.dispatch with the decor view's dispatcher state.
            if (callback is Activity) {
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // The reflective lookup happens once per process; afterwards the cached
                        // Method, or its absence, is reused.
                        if (!menuKeyMethodLookedUp) {
                            try {
                                onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                                // Not available on this action bar; use normal dispatch.
                            }
                            menuKeyMethodLookedUp = true
                        }
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val result = method.invoke(actionBar, event)
                                if (result != null) {
                                    handled = result as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                                // Fall through to normal dispatch.
                            } catch (e: InvocationTargetException) {
                                // Fall through to normal dispatch.
                            }
                        }
                        if (handled) {
                            return true
                        }
                    }
                }
                // The window gets the event before views that intercept ahead of the hierarchy.
                // Only if both decline does the event reach the Activity's own key callbacks.
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (ViewKeys.dispatchBeforeHierarchy(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
            // For a Dialog, its private OnKeyListener is consulted first, read by reflection. The
            // rest follows the same window, pre-hierarchy and KeyEvent.dispatch order as an
            // Activity.
            if (callback is Dialog) {
                // The field lookup is cached like the menu method; a missing field means the
                // listener step is skipped on every call.
                if (!onKeyListenerLookedUp) {
                    try {
                        mOnKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener").also {
                            it.isAccessible = true
                        }
                    } catch (e: NoSuchFieldException) {
                        // Field missing; no key listener is consulted.
                    }
                    onKeyListenerLookedUp = true
                }
                val field = mOnKeyListenerField
                val listener = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // A listener that returns true ends dispatch before the dialog's window sees the
                // event.
                if (listener != null && listener.onKey(callback, event.keyCode, event)) {
                    return true
                }
                val window = callback.window!!
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (ViewKeys.dispatchBeforeHierarchy(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
            // For other callbacks, the view's pre-hierarchy handling runs first, then the
            // component. handled is still false here, so it does not change the result.
            return (view != null && ViewKeys.dispatchBeforeHierarchy(view, event)) || component.superDispatch(event) || handled
        }
    }

    /**
     * The companion helpers never call these abstract members; each subclass supplies its own
     * values.
     */
    abstract fun getMinWidth(): Int

    abstract fun getMinHeight(): Int

    abstract fun getMaxWidthValue(): Int

    abstract fun getMaxHeightValue(): Int

    abstract fun measureChildWidth(child: View): Int

    abstract fun getBehaviorState(child: CoordinatorLayout): Int

    abstract fun getScrollRange(): Int

    abstract fun isScaleAllowed(value: Float): Boolean

    abstract fun isChildVisible(child: View): Boolean

    abstract fun isPointWithinTouchSlop(value: Float, value2: Float): Boolean

    abstract fun setCurrentItem(viewPager: Int)

    abstract fun applyTypeface(context: Typeface, result2: Boolean)

    abstract fun shouldAnimateChild(child: View, iconState: Float): Boolean

    abstract fun applyMargins(result: ViewGroup.MarginLayoutParams, result2: Int, margin: Int)

    abstract fun getChildMargin(margin: ViewGroup.MarginLayoutParams): Int

    abstract fun getOffsetForIndex(maintenanceDue: Int): Float
}
