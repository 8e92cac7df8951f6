// Stand-in for the readable R8 name compose.runtime.Composer = androidx.compose.runtime.Composer (its members keep their names).
package compose.runtime

typealias Composer = androidx.compose.runtime.Composer
