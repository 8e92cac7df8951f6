// Stand-in for R8's z2.a_2, the type of viewModelScope (kotlinx.coroutines.CoroutineScope).
package z2

typealias a_2 = kotlinx.coroutines.CoroutineScope

/** R8's z2.b_2 = lifecycle's DefaultViewModelProviderFactory (a = the instance): makes a view model through its no-argument constructor. */
object b_2 {
    @JvmField
    val a: androidx.lifecycle.ViewModelProvider.Factory = androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
}
