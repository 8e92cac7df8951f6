// Stand-in for the readable R8 name compose.runtime.State = Compose's State.
package compose.runtime

typealias State<T> = androidx.compose.runtime.State<T>
