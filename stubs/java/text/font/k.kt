// Stand-in for R8's alias text.font.k = androidx.compose.ui.text.font.FontWeight (as x1.k; its T..W in x1).
package text.font

typealias k = androidx.compose.ui.text.font.FontWeight
