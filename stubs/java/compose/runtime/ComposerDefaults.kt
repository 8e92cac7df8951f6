// Stand-in for the readable R8 name compose.runtime.ComposerDefaults: EMPTY = Composer.Empty, the "nothing remembered yet" mark.
package compose.runtime

object ComposerDefaults {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
