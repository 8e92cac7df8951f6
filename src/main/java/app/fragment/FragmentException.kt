package app.fragment

import androidx.fragment.app.Fragment

/**
 * A RuntimeException that carries the faulting [fragment] instance.
 */
class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
