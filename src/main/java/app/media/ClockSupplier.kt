/*
 * Supplies the current wall-clock time in milliseconds through one shared instance.
 */
package app.media

public class ClockSupplier private constructor() : () -> Long {

  override fun invoke(): Long {
    return System.currentTimeMillis()
  }

  companion object {
    @JvmField
    public val CURRENT_TIME = ClockSupplier()
  }
}
