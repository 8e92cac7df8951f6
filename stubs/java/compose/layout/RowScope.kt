// Stand-in for the readable R8 name compose.layout.RowScope = androidx.compose.foundation.layout.RowScope.
package compose.layout

typealias RowScope = androidx.compose.foundation.layout.RowScope
