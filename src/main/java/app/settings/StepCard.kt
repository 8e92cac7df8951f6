/*
 * Draws one step row: a number label followed by the step title, inside a horizontal container
 * whose node is set up by hand on the composer. composer.Y() starts the sequence, and y0.d_2.U
 * then applies the measure policy, local map, key hash and modifier. The two text calls follow,
 * and composer.p(true) ends the sequence.
 */
package app.settings
import y0.*
import u0.*
import x1.*

/**
 * Card content for one numbered step: the step number followed by the step text.
 */
class StepCard(
    @JvmField val index: Int,
    @JvmField val title: String,
) : q6.f_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as f0.x_2
        val composer = p2 as y0.o_2
        // p3 is read through Number instead of a direct Int cast, and the 0x11 skip check then
        // works as in the other files: flags 18 mask to 16.
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = K0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.i(modifier, 12f, 10f)
            val verticalAlignment = K0.b_2.b0
            val measurePolicy = f0.m0_2.b(f0.m_2.g(8f), verticalAlignment, composer, 54)
            val keyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = K0.a_2.d(rowModifier, composer)
            val nodeFactory = j1.j.b
            composer.Y()
            // When composer.O is true, l(nodeFactory) runs; otherwise h0() runs. The U calls that
            // follow run on both paths.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            y0.d_2.U(measurePolicy, j1.j.f, composer)
            y0.d_2.U(localMap, j1.j.e, composer)
            val setKeyHash = j1.j.g
            // The key hash goes through B2.S_2.y only when composer.O is true or L() differs from
            // keyHash.
            if (composer.O || composer.L() != keyHash) {
                B2.S_2.y(keyHash, composer, keyHash, setKeyHash)
            }
            y0.d_2.U(materializedModifier, j1.j.d, composer)
            // index is zero-based: index 0 shows "1." and index 4 shows "5.".
            val number = "${index + 1}."
            val numberColor = R0.K_2.d(4283723386L)
            val numberStyle = (composer.k(u0.O3_2.a) as u0.N3_2).l
            u0.G3_2.b(
                number,
                androidx.compose.foundation.layout.c_2.p(modifier, 24f),
                numberColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                numberStyle,
                composer,
                432,
                0,
                65528
            )
            val textColor = R0.t_2.c
            val fontWeight = x1.k.U
            val fontSize = b1.c_2.k0(15)
            // The title gets its colour, size 15 and weight from explicit arguments, while the
            // number label uses the style read through composer.k(u0.O3_2.a).
            u0.G3_2.b(
                title,
                null,
                textColor,
                fontSize,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200064,
                0,
                131026
            )
            // This closes the sequence started by composer.Y(); both text rows are emitted between
            // the two calls.
            composer.p(true)
        }
        return Unit
    }
}
