/*
 * Dispatches one two-argument invoke on kind to draw small UI pieces or to do non-UI work. Most
 * kinds read the arguments as a composer and changed flags. They skip when allowed and otherwise
 * draw text or icons from the payload. Kinds 1 and 7 pass both arguments to ReleaseNotesText or
 * ChatMessageRow. Kind 2 instead takes a running count and a context element and checks that an
 * emitting job descends from the collecting job. The default kind turns a zero-based index and a
 * total into a RecoveryProgress and reports it. MessageCardContent uses kind 0 to draw its balance
 * line.
 */
package app.ui.wallet
import y0.*
import u0.*
import x1.*
import text.layout.*

import app.uri.OwnedAsset
import app.chat.ChatMessage
import app.docs.Document
import app.forum.ForumAuthor
import app.forum.ForumTag
import app.chat.ForumThread
import app.options.OptionGroup
import app.options.OptionItem
import app.node.ChainReconciler
import app.recovery.RecoveryProgress
import app.recovery.WalletScreens
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2

/**
 * One class serves several lambdas, and kind chooses the body. The payload type must match kind: 0
 * OwnedAsset, 1 AppUpdate, 2 E6.C_2, 3 ForumTag, 4 ForumAuthor, 5 OptionItem, 6 OptionGroup, 7
 * ChatMessage, 8 ForumThread, 9 Boolean?, any other value ChainReconciler. A mismatch throws
 * ClassCastException.
 */
class ChatComposables(
    val payload: Any?,
    val kind: Int
) : q6.e_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as y0.o_2
                // When the low two bits of the changed flags equal 2 and composer.C() returns
                // true, composer.P() skips the body, and any other flag value draws from the
                // payload. Kinds 3, 4, 5, 6, 8 and 9 open with the same check.
                if (((second as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val asset = payload as OwnedAsset
                    val balance = asset.balance
                    val metadata = asset.metadata
                    // A null metadata does not fail here: formatAmount then gets a decimals
                    // argument of 0.
                    val text = formatAmount(metadata?.decimals ?: 0, balance)
                    val amountModifier = androidx.compose.foundation.layout.a_2.i(K0.n_2.a, 10f, 4f)
                    // Starts from the n style read through O3_2.a and swaps in x1.k.W, leaving the
                    // other arguments at their defaults.
                    val style = text.layout.J_2.a(
                        (composer.k(O3_2.a) as N3_2).n, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211
                    )
                    G3_2.b(
                        text, amountModifier, AppColors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, style, composer, 432, 0, 65528
                    )
                }
                return Unit
            }

            1 -> return ReleaseNotesText(payload).invoke(first, second)

            2 -> {
                // Verifies that an emission comes from the coroutine that is collecting the flow.
                var count = first as Int
                val element = second as g6.f_2
                val key = element.key
                val collectElement = (payload as E6.C_2).S.get(key)
                // Only the element under key A6.w_2.S gets the job walk. Every other key is
                // compared by identity with the element the collecting context holds under the
                // same key.
                if (key === A6.w_2.S) {
                    val collectJob = collectElement as A6.e0_2?
                    var emissionJob = element as A6.e0_2?
                    while (emissionJob != null) {
                        // Climbs from the emitting job while it is an F6.s_2 and is not the
                        // collector's job, reading each parent from the handle stored in
                        // A6.m0_2.S. A missing handle gives null and ends the walk.
                        if (emissionJob === collectJob || emissionJob !is F6.s_2) {
                            break
                        }
                        val handle = A6.m0_2.S.get(emissionJob) as A6.l_2?
                        emissionJob = handle?.parent
                    }
                    // After the walk, the job reached must be the collector's job itself, or both
                    // must be null. Otherwise the emission came from an unrelated job and this
                    // throws.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null collector job met by a null emitting job passes the check but adds
                    // nothing to the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Setting Int.MIN_VALUE keeps the result negative after any realistic number
                    // of later increments, so matching elements cannot hide one mismatched
                    // element.
                    count = Int.MIN_VALUE
                } else {
                    // The collector holds this same element instance, so it counts as a match.
                    count++
                }
                return count
            }

            3 -> {
                val composer = first as y0.o_2
                if (((second as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val tag = payload as ForumTag
                    val style = (composer.k(O3_2.a) as N3_2).l
                    val color = (composer.k(u0.b0_2.a) as u0.Z_2).q
                    val tagModifier = androidx.compose.foundation.layout.a_2.i(K0.n_2.a, 10f, 6f)
                    G3_2.b(
                        tag.name, tagModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 48, 0, 65528
                    )
                }
                return Unit
            }

            4 -> {
                val composer = first as y0.o_2
                if (((second as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val author = payload as ForumAuthor
                    // Only an exact, case-sensitive role of "bot" adds the marker prefix to the
                    // shown name.
                    val isBot = author.role == "bot"
                    val name = author.name
                    G3_2.b(
                        if (isBot) "\u2728 " + name else name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.k(O3_2.a) as N3_2).n, composer, 0, 0, 65534
                    )
                }
                return Unit
            }

            5 -> {
                val composer = first as y0.o_2
                if (((second as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        (payload as OptionItem).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }

            6 -> {
                val composer = first as y0.o_2
                if (((second as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    G3_2.b(
                        (payload as OptionGroup).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (composer.k(O3_2.a) as N3_2).n, composer, 0, 0, 65534
                    )
                }
                return Unit
            }

            7 -> return ChatMessageRow(payload).invoke(first, second)

            8 -> {
                val composer = first as y0.o_2
                if (((second as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val verticalAlignment = K0.b_2.b0
                    val arrangement = f0.m_2.g(2f)
                    val modifier = K0.n_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 0.0f, 4f, 0.0f, 11)
                    val rowPolicy = f0.m0_2.b(arrangement, verticalAlignment, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = K0.a_2.d(rowModifier, composer)
                    val constructor = j1.j.b
                    // Node order: composer.Y() opens the row. A new node is built from the
                    // constructor while composer.O is true, or else reused through h0(). Then
                    // policy, locals, key hash and modifier are set, and composer.p(true) closes
                    // the row after its children.
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(rowPolicy, j1.j.f, composer)
                    y0.d_2.U(locals, j1.j.e, composer)
                    val setCompositeKeyHash = j1.j.g
                    // The key hash is written on insertion, or when the stored value differs from
                    // keyHash, so an unchanged hash is not written again.
                    if (composer.O || composer.L() != keyHash) {
                        B2.S_2.y(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    y0.d_2.U(materialized, j1.j.d, composer)
                    val icon = s0.h_2.k()
                    val tint = AppColors.accent
                    V0_2.a(
                        icon, "Upvote", androidx.compose.foundation.layout.c_2.l(modifier, 22f), tint, composer, 3504, 0
                    )
                    val upvotes = (payload as ForumThread).upvotes.toString()
                    val style = (composer.k(O3_2.a) as N3_2).n
                    G3_2.b(
                        upvotes, null, tint, 0L, null, x1.k.V, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 196992, 0, 65498
                    )
                    // Pairs with composer.Y() above. The upvote icon and the count text are the
                    // two children of this row.
                    composer.p(true)
                }
                return Unit
            }

            9 -> {
                val composer = first as y0.o_2
                if (((second as Int) and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Null and false both count as not verified. Only an explicit true selects the
                    // s0.j.i icon with the border color, and anything else gets the warning icon
                    // and color.
                    val isVerified = payload as Boolean?
                    val icon = if (isVerified == true) s0.j.i() else s0.f_2.j()
                    val tint = if (isVerified == true) WalletScreens.borderColor else WalletScreens.warningColor
                    V0_2.a(
                        icon, null, androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 20f), tint, composer, 432, 0
                    )
                }
                return Unit
            }

            else -> {
                val index = first as Int
                val total = second as Int
                val progressReporter = (payload as ChainReconciler).progressReporter
                // index is zero-based, so step runs from 1 to total. With index 1 and total 4,
                // step is 2 and progress is 2/4 * 0.5 + 0.5 = 0.75. The last index gives 1.0.
                val step = index + 1
                // Recovery fills the second half of the progress bar.
                val progress = RecoveryProgress(
                    "Recovering tx $step/$total\u2026",
                    step.toFloat() / total * 0.5f + 0.5f
                )
                progressReporter.j(null, progress)
                return Unit
            }
        }
    }
}
