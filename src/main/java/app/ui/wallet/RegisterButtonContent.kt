package app.ui.wallet
import y0.*
import u0.*

import androidx.compose.foundation.layout.c_2
import u0.G3_2
import u0.q2_2

/**
 * [ButtonContent]'s variant 2 (the hub handle field's Register button: a spinner while [scanning], the hub
 * registration running), moved here from that class, whose other variants need classes that exist nowhere.
 */
class RegisterButtonContent(
    @JvmField val variant: Int,
    @JvmField val scanning: Boolean,
) : q6.f_2 {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as y0.o_2
        val changed = changedArg as Int
        when (variant) {
            2 -> {
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else if (scanning) {
                    composer.U(332502701)
                    q2_2.b(c_2.l(K0.n_2.a, 16f), R0.t_2.c, 2f, 0L, 0, composer, 438, 24)
                    composer.p(false)
                } else {
                    composer.U(332734953)
                    G3_2.b(
                        "Register", null, R0.t_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 390, 0, 131066,
                    )
                    composer.p(false)
                }
            }
        }
        return c6.r_2.a
    }
}
