// Stand-in for R8's F6.d_2 = kotlinx.coroutines.internal.ContextScope (internal; seen as its CoroutineScope).
package F6

typealias d_2 = kotlinx.coroutines.CoroutineScope
