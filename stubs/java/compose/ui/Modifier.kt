// Stand-in for the readable R8 name compose.ui.Modifier = androidx.compose.ui.Modifier.
package compose.ui

typealias Modifier = androidx.compose.ui.Modifier
