// Stand-in for R8's l0.d_2 = androidx.compose.foundation.shape.RoundedCornerShape.
package l0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
