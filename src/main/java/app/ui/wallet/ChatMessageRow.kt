/*
 * Draws one chat message as a row holding an icon and the message text, with both tinted by the
 * same color taken from the composer's colors local. Unless the flag check at the start skips the
 * work, the row node is built by hand: its layout policy, the composer's locals and the modified
 * row are each applied to the node, and the node is closed at the end.
 */
package app.ui.wallet
import y0.*
import u0.*

import app.chat.ChatMessage
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2

/**
 * One live-chat message: a person icon and the message's content, in a row. [ChatComposables]' kind 7, moved here
 * from that R8-merged class (whose other kinds need classes that exist nowhere); the payload is a [ChatMessage].
 */
class ChatMessageRow(
    val payload: Any?
) : q6.e_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as y0.o_2
        // The row is skipped only when the flag's low two bits equal exactly 2 and the composer's
        // check also passes.
        if (((second as Int) and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            val modifier = K0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.i(modifier, 12f, 8f)
            val verticalAlignment = K0.b_2.b0
            val rowPolicy = f0.m0_2.b(f0.m_2.g(6f), verticalAlignment, composer, 54)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = K0.a_2.d(rowModifier, composer)
            val constructor = j1.j.b
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            y0.d_2.U(rowPolicy, j1.j.f, composer)
            y0.d_2.U(locals, j1.j.e, composer)
            val setCompositeKeyHash = j1.j.g
            // The key hash is applied again when the composer's flag is set or the stored value no
            // longer matches the hash read earlier.
            if (composer.O || composer.L() != keyHash) {
                B2.S_2.y(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            y0.d_2.U(materialized, j1.j.d, composer)
            val icon = S6.d_2.y()
            val colorsLocal = u0.b0_2.a
            val tint = (composer.k(colorsLocal) as u0.Z_2).s
            V0_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, 14f), tint, composer, 432, 0)
            val content = (payload as ChatMessage).content
            // Long values are shortened to their first 12 and last 10 characters.
            val shown = if (content.length > 24) {
                B2.S_2.o(y6.f_2.n0(12, content), "\u2026", y6.f_2.o0(10, content))
            } else {
                content
            }
            val style = (composer.k(O3_2.a) as N3_2).o
            G3_2.b(
                shown, null, (composer.k(colorsLocal) as u0.Z_2).s, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, style, composer, 0, 0, 65530
            )
            composer.p(true)
        }
        return Unit
    }
}
