// Stand-in for the readable R8 name compose.runtime.MutableState = Compose's MutableState.
package compose.runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
