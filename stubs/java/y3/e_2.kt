// Stand-in for R8's y3.e_2: a is coil's default bitmap config.
package y3

import android.graphics.Bitmap

object e_2 {
    @JvmField
    val a: Bitmap.Config = Bitmap.Config.ARGB_8888
}
