// Stand-in for R8's g0.b_2 = androidx.compose.foundation.lazy.LazyItemScope.
package g0

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
