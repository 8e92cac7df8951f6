// Stand-in for R8's K0.b_2 = the Alignment constants.
package K0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val a0: Alignment.Vertical = Alignment.Top
    @JvmField val b0: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val d0: Alignment.Horizontal = Alignment.Start
    @JvmField val e0: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val f0: Alignment.Horizontal = Alignment.End
    @JvmField val V: Alignment = Alignment.Center
    @JvmField val s: Alignment = Alignment.TopStart
}
