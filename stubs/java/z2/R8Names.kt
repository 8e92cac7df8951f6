// Stand-in for R8's z2.a_2, the type of viewModelScope (kotlinx.coroutines.CoroutineScope).
package z2

typealias a_2 = kotlinx.coroutines.CoroutineScope
