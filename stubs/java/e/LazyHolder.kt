// Stand-in: the holder of a library lazy value's factory under the name e.LazyHolder.
package e

object LazyHolder {
    @JvmField
    var factory: () -> Any? = { null }
}
