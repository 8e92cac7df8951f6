// Stand-in for the readable R8 name compose.graphics.Color = Compose's Color constants as packed values.
package compose.graphics

object Color {
    @JvmField val White: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
}
