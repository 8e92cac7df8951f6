// Stand-in for the readable R8 name compose.graphics.ColorKt = Compose's Color(argb) as a packed colour value.
package compose.graphics

object ColorKt {
    @JvmStatic fun colorOf(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    @JvmStatic fun colorOfInt(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
