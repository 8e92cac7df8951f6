package app.chain

/** A sweep the native core refused, with its reason. */
sealed class SweepRefusal {
  /**
   * This is the only case, so callers match on it to read reason.
   */
  data class Refused(val reason: String) : SweepRefusal()
}
