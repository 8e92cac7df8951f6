/*
 * Packs many one-argument functions into one Function1. The selector fixed at construction picks
 * the branch that invoke runs, and receiver and value are cast to whatever that branch needs, so a
 * mismatched pairing fails with ClassCastException. The branches move focus into, out of and
 * across Android views, broadcast table-change invalidations to observers, run a check on the main
 * thread, query and parse native transaction outputs and inputs, turn key events into text edits,
 * and hand a number to SyncTask. Branches share no state, and each call works only on its receiver
 * and argument.
 */
package app.support
import y0.*

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.asset.AssetManager
import app.asset.ListPair
import app.chain.NativeSweepBridge
import app.chain.NativeTxDecoder
import app.chain.Output
import app.chain.TxOutput2
import app.codec.Hex
import app.common.KeyCommandRunner
import app.editing.CommitText
import app.editing.FieldValue
import app.focus.FetchInput
import app.focus.FocusInterop
import app.focus.FocusOutcome
import app.graphics.RectConversions
import app.input.KeyEventInfo
import app.input.KeyEventWrapper
import app.layout.NodeOwners
import app.main.MainThreadGate
import app.node.ChainReconciler
import app.platform.FrontierWalker
import app.range.RangeMath
import app.selection.PreparedSelection
import app.sync.SyncTask
import app.tasks.MainThreadCheck
import app.text.KeyHandler
import app.util.CommonOps
import app.viewinterop.FocusHost
import app.viewinterop.FocusViews
import io.calmetia.core.bridge.NativeBridge
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * The other constructor arguments go to the superclass. Only selector is kept here, and it cannot
 * change after construction.
 */
class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (selector) {
            // Forwards the throwable to the node's cancellation hook; a value that is not a
            // Throwable throws.
            0 -> {
                (receiver as ChildHandleNode).onChildCancelled(value as Throwable)
            }
            // Focus entering the embedded view. If neither the view nor any descendant has focus,
            // the view is asked to take focus in the converted direction, starting from a rect
            // computed from the focus owner and host view. A refused request returns CANCEL. A
            // view that already holds focus returns DEFAULT untouched.
            1 -> {
                val direction = (value as FetchInput).value
                val host = receiver as FocusHost
                val view = FocusViews.embeddedView(host)
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (NodeOwners.requireOwner(host) as FrontierWalker).focusOwner
                    val hostView = NodeOwners.requireOwner(host) as View
                    if (FocusInterop.requestFocus(
                            view,
                            FocusInterop.toAndroidDirection(direction),
                            FocusViews.focusRect(focusOwner, hostView, view),
                        )
                    ) {
                        FocusOutcome.DEFAULT
                    } else {
                        FocusOutcome.CANCEL
                    }
                } else {
                    FocusOutcome.DEFAULT
                }
            }
            // Focus leaving the embedded view acts only while the view or a descendant holds
            // focus; otherwise it returns DEFAULT. A view that is not a group hands focus straight
            // back to the host view.
            2 -> {
                val direction = (value as FetchInput).value
                val host = receiver as FocusHost
                val view = FocusViews.embeddedView(host)
                if (!view.hasFocus()) {
                    FocusOutcome.DEFAULT
                } else {
                    val focusOwner = (NodeOwners.requireOwner(host) as FrontierWalker).focusOwner
                    val hostView = NodeOwners.requireOwner(host) as View
                    if (view !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        FocusOutcome.DEFAULT
                    } else {
                        val rect = FocusViews.focusRect(focusOwner, hostView, view)
                        // When the direction does not convert, 130 is used instead.
                        val androidDirection = FocusInterop.toAndroidDirection(direction) ?: 130
                        val finder = FocusFinder.getInstance()
                        val lastFocused = host.lastFocusedView
                        // The search starts from the last focused child when one is recorded, and
                        // from the rect otherwise.
                        val next = if (lastFocused != null) {
                            finder.findNextFocus(hostView as ViewGroup, lastFocused, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                        }
                        // A next target still inside the embedded view takes focus and the move
                        // returns CANCEL. Anything else, including no target, sends focus back to
                        // the host view.
                        if (next != null && FocusViews.isDescendant(view, next)) {
                            next.requestFocus(androidDirection, rect)
                            FocusOutcome.CANCEL
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            FocusOutcome.DEFAULT
                        }
                    }
                }
            }
            // Copies d's values while holding lock e, so observers are iterated after the lock is
            // released and can run without it.
            3 -> {
                val changedIds = value as Set<Int>
                val tracker = receiver as androidx.room.j
                tracker.e.lock()
                try {
                    tracker.d.values.toList()
                } finally {
                    tracker.e.unlock()
                }.forEach { observer ->
                    val tableIds = observer.b
                    // Maps changed ids to names. With b = [3, 7], c = [x, y] and changed ids {7},
                    // the zip keeps (7, y), so y is reported. A single id reports all of d on a
                    // match, and an empty b reports nothing.
                    val invalidated = when (tableIds.size) {
                        0 -> emptySet<String>()
                        1 -> if (changedIds.contains(tableIds[0])) observer.d else emptySet()
                        else -> tableIds.zip(observer.c)
                            .filter { it.first in changedIds }
                            .map { it.second }
                            .toSet()
                    }
                    if (invalidated.isNotEmpty()) {
                        val raw = observer.a.target as androidx.room.o_2
                        // Skipped when raw.e is set. A RemoteException from the broadcast is
                        // logged and dropped, so the remaining observers still run.
                        if (!raw.e.get()) {
                            try {
                                val invalidationTracker = raw.g
                                if (invalidationTracker != null) {
                                    invalidationTracker.c(raw.f, invalidated.toTypedArray())
                                }
                            } catch (e: RemoteException) {
                                Log.w("ROOM", "Cannot broadcast invalidation", e)
                            }
                        }
                    }
                }
            }
            4 -> {
                val check = value as Function0<*>
                val owner = receiver as MainThreadGate
                // On the main thread the check runs inline.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    check() as Boolean
                } else {
                    // Off the main thread the check is posted to the main looper and the caller
                    // blocks for up to five seconds. The result is true only if the latch was
                    // released in time and result then holds true, so a timeout gives false.
                    val latch = CountDownLatch(1)
                    val result = AtomicBoolean(false)
                    Handler(Looper.getMainLooper()).post(MainThreadCheck(result, check, latch, 6))
                    latch.await(5, TimeUnit.SECONDS) && result.get()
                }
            }
            5 -> {
                val txId = value as String
                val sdk = receiver as AssetManager
                // Any throwable from the native lookup becomes null instead of propagating.
                try {
                    NativeBridge.getTransactionOutputsForHash(txId)
                } catch (_: Throwable) {
                    null
                }
            }
            6 -> {
                val txId = value as String
                val sdk = receiver as AssetManager
                try {
                    NativeBridge.getTransactionInputsForHash(txId)
                } catch (_: Throwable) {
                    null
                }
            }
            7 -> {
                val txId = value as String
                val sdk = receiver as AssetManager
                // Gives null when the lookup throws or returns null or an empty list. Otherwise it
                // is true if any row's third pipe-separated field starts with 6a in either case; a
                // row with fewer than three fields counts as false.
                runCatching {
                    NativeBridge.getTransactionOutputsForHash(txId)
                }.getOrNull()?.takeIf { it.isNotEmpty() }?.any { output ->
                    output.split("|").getOrNull(2)?.lowercase()?.startsWith("6a") == true
                }
            }
            8 -> {
                val address = value as String
                val manager = receiver as app.wallet2.WalletLookup
                manager.isOwned(address)
            }
            9 -> {
                val callback = value as Function0<*>
                val stage = receiver as FrontierWalker
                // Registers the callback at most once, matching by equals, so repeated calls leave
                // a single entry.
                if (!stage.pending.contains(callback)) {
                    stage.pending.add(callback)
                }
                Unit
            }
            10 -> {
                val direction = (value as FetchInput).value
                val walker = receiver as FrontierWalker
                var moved = false
                // Directions 7 and 8 never move focus here and return false. Any other direction
                // that fails to convert throws.
                if (!FetchInput.isSame(direction, 7) && !FetchInput.isSame(direction, 8)) {
                    val androidDirection = FocusInterop.toAndroidDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val bounds = walker.currentFocusBounds()
                    val rect: Rect? = if (bounds != null) RectConversions.toAndroidRect(bounds) else null
                    val finder = FocusFinder.getInstance()
                    // The search starts from the current focus bounds when they are known, and
                    // from the focused view otherwise. moved is true only if a next view was found
                    // and accepted focus.
                    val next = if (rect == null) {
                        finder.findNextFocus(walker, walker.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(walker, rect, androidDirection)
                    }
                    if (next != null) {
                        moved = FocusInterop.requestFocus(next, androidDirection, rect)
                    }
                }
                moved
            }
            11 -> {
                val event: KeyEvent = (value as KeyEventWrapper).value
                val handler = receiver as KeyHandler
                var handled = true
                val command: CommitText?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    // The high bit marks a dead key: remember its accent for the next key.
                    if ((unicodeChar and 0x80000000.toInt()) != 0) {
                        combiner.pendingDeadChar = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadChar = combiner.pendingDeadChar
                        if (deadChar != null) {
                            combiner.pendingDeadChar = null
                            // getDeadChar returns 0 when the stored accent and this character do
                            // not combine. The plain character is then committed and the accent is
                            // dropped, because pendingDeadChar was already cleared.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionState = handler.selectionState
                val editable = handler.editable
                var result = false
                // Typed text on a non-editable field returns false and leaves the value alone. On
                // an editable field it clears cachedX after the text is applied.
                if (command != null) {
                    if (editable) {
                        handler.applyCommands(CommonOps.listOfSingle(command))
                        selectionState.cachedX = null
                    } else {
                        handled = false
                    }
                    result = handled
                } else if (CommonOps.sameKind(KeyEventInfo.type(event), 2)) {
                    val keyCommand = handler.keyMapping.map(event)
                    if (keyCommand != null && (!keyCommand.isEdit || editable)) {
                        val consumed = Ref.BooleanRef()
                        consumed.element = true
                        val action = KeyCommandRunner(keyCommand, handler, consumed, 18)
                        val layout = handler.state.layoutResult()
                        val current = handler.value
                        val mapping = handler.offsetMapping
                        val prepared = PreparedSelection(current, mapping, layout, selectionState)
                        action.invoke(prepared)
                        // onValueChange fires only if the command changed the text or the
                        // selection. The input session is flagged for update either way, and the
                        // result is whatever the command left in consumed, which starts as true.
                        if (!RangeMath.sameRange(prepared.selection, current.selection) || prepared.text != current.text) {
                            val selection = prepared.selection
                            handler.onValueChange.invoke(FieldValue.copyWith(current, prepared.text, selection, 4))
                        }
                        handler.inputSession?.pendingUpdate = true
                        result = consumed.element
                    }
                }
                result
            }
            12 -> (receiver as ChainReconciler).parseWalkTx(value as ByteArray)
            // Rows have the form index|amount|hex. Limit 3 keeps any further pipes inside the hex
            // part. A row with too few fields, a non-numeric index or amount, or bad hex is
            // dropped rather than failing the whole list. A null from native gives null.
            13 -> {
                val txHex = value as ByteArray
                val decoder = receiver as NativeSweepBridge
                NativeBridge.getRawTransactionOutputs(txHex)?.mapNotNull { row ->
                    val fields = row.split("|", limit = 3)
                    if (fields.size < 3) return@mapNotNull null
                    Output(
                        fields[0].toIntOrNull() ?: return@mapNotNull null,
                        fields[1].toLongOrNull() ?: return@mapNotNull null,
                        runCatching {
                            val hex = fields[2]
                            // Hex must have an even length. Each byte is the first character's
                            // digit shifted left four bits, or-ed with the second's: digits 1 and
                            // 15 give 16 + 15 = 31.
                            if (hex.length % 2 != 0) {
                                throw IllegalArgumentException("odd-length hex")
                            }
                            val bytes = ByteArray(hex.length / 2)
                            for (i in bytes.indices) {
                                val high = Hex.digit(hex[i * 2]) shl 4
                                bytes[i] = (Hex.digit(hex[i * 2 + 1]) or high).toByte()
                            }
                            bytes
                        }.getOrNull() ?: return@mapNotNull null,
                    )
                }
            }
            14 -> {
                val txHex = value as ByteArray
                val decoder = receiver as NativeTxDecoder
                NativeBridge.getRawTransactionOutputs(txHex)?.map { row ->
                    val fields = row.split("|", limit = 3)
                    // Unlike the branch above, a malformed row throws here, through require or a
                    // failed toInt or toLong, and no list is returned.
                    require(fields.size == 3)
                    val index = fields[0].toInt()
                    val amount = fields[1].toLong()
                    // The constructor takes the amount before the index, the reverse of the row's
                    // field order.
                    TxOutput2(amount, index, fields[2])
                }
            }
            15 -> {
                val txHex = value as ByteArray
                val decoder = receiver as NativeTxDecoder
                // Each first|second row becomes first:second. toInt normalises the number, so 007
                // becomes 7, and a non-number throws.
                NativeBridge.getRawTransactionInputs(txHex)?.map { row ->
                    val fields = row.split("|", limit = 2)
                    require(fields.size == 2)
                    "${fields[0]}:${fields[1].toInt()}"
                }
            }
            else -> {
                // Any selector outside 0 to 15 lands here. The value may be any Number and is
                // truncated to Long before it is handed to SyncTask.process.
                val serviceId = (value as Number).toLong()
                SyncTask.process(receiver as SyncTask, serviceId)
            }
        }
    }
}
