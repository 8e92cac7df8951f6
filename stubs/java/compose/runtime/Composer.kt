// Stand-in for the readable R8 name compose.runtime.Composer = androidx.compose.runtime.Composer (its members keep their names).
package compose.runtime

typealias Composer = androidx.compose.runtime.Composer

/** The compiled form's end of a group: a node ([isNode]) or a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
