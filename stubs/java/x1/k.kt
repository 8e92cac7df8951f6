// Stand-in for R8's x1.k = androidx.compose.ui.text.font.FontWeight: T Normal, U Medium, V SemiBold, W Bold.
package x1

import androidx.compose.ui.text.font.FontWeight

typealias k = FontWeight

val FontWeight.Companion.T: FontWeight get() = Normal
val FontWeight.Companion.U: FontWeight get() = Medium
val FontWeight.Companion.V: FontWeight get() = SemiBold
val FontWeight.Companion.W: FontWeight get() = Bold
