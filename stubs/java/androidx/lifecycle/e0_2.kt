// Stand-in for R8's androidx.lifecycle.e0_2 = ViewModel.
package androidx.lifecycle

typealias e0_2 = ViewModel
