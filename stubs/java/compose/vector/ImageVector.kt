// Stand-in for the readable R8 name compose.vector.ImageVector = Compose's ImageVector.
package compose.vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
