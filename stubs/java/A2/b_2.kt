// Stand-in for R8's A2.b_2 = the loader manager's view model: b holds the loaders (f size, g value at, d key at); c is its factory.
package A2

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class b_2 : ViewModel() {
    val b = Loaders()

    class Loaders {
        private val loaders = SparseArrayCompat<Any>()
        fun f(): Int = loaders.size()
        fun g(index: Int): Any? = loaders.valueAt(index)
        fun d(index: Int): Int = loaders.keyAt(index)
    }

    companion object {
        @JvmField
        val c: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = b_2() as T
        }
    }
}
