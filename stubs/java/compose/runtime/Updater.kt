// Stand-in for the readable R8 name compose.runtime.Updater = Compose's Updater.set as an inlined Layout calls it.
package compose.runtime

object Updater {
    /** Applies [block] to the current node when [value] is new (first composition or changed). */
    @JvmStatic
    fun <V> set(value: V, block: (Any?, V) -> Unit, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<V, Any?>(value) { block(this, it) }
        }
    }
}
