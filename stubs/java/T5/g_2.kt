// Stand-in for R8's T5.g_2 = androidx.lifecycle.viewmodel.CreationExtras.
package T5

typealias g_2 = androidx.lifecycle.viewmodel.CreationExtras
