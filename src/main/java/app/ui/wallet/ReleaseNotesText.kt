package app.ui.wallet
import y0.*
import u0.*

import app.wallet2.AppUpdate
import u0.G3_2
import u0.N3_2
import u0.O3_2

/**
 * A release's notes, scrolling within 200 high: [ChatComposables]' kind 1, moved here from that R8-merged class (whose
 * other kinds need classes that exist nowhere); the payload is the update card's [AppUpdate].
 */
class ReleaseNotesText(
    val payload: Any?
) : q6.e_2 {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as y0.o_2
        if (((second as Int) and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            val text = (payload as AppUpdate).releaseNotes
            val style = (composer.k(O3_2.a) as N3_2).l
            val lineHeight = b1.c_2.k0(18)
            G3_2.b(
                text,
                S6.l_2.g0(
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.a_2.h(K0.n_2.a, 12f), 0.0f, 200f, 1
                    ),
                    S6.l_2.V(composer)
                ),
                0L, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, style, composer, 0,
                6, 64508
            )
        }
        return Unit
    }
}
