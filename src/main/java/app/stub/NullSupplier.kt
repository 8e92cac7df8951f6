/*
 * Shared supplier that always returns null when invoked.
 */
package app.stub

class NullSupplier private constructor() : () -> Any? {

  override fun invoke(): Any? {
    return null
  }

  companion object {
    @JvmField
    val instance = NullSupplier()
  }
}
