// Stand-in for R8's k1.k0_2 = androidx.compose.ui.platform.ComposeView.
package k1

typealias k0_2 = androidx.compose.ui.platform.ComposeView
