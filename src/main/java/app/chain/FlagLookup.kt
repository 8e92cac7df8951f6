/*
 * Acts as a per-coin predicate that reads one verdict flag.
 */
package app.chain

import app.node.UtxoEntry

/** Reads one flag of a coin's verdict; [selector] picks which flag. */
internal class FlagLookup(
  private val lookup: Map<UtxoEntry, Verdict>,
  private val selector: Int
) : (UtxoEntry) -> Boolean {
  /**
   * Selectors 0, 2 and 4 read carriesAsset, and all others read classified; a coin missing from
   * the map yields false.
   */
  override fun invoke(entry: UtxoEntry): Boolean = when (selector) {
    0     -> lookup[entry]?.carriesAsset == true
    1     -> lookup[entry]?.classified == true
    2     -> lookup[entry]?.carriesAsset == true
    3     -> lookup[entry]?.classified == true
    4     -> lookup[entry]?.carriesAsset == true
    else  -> lookup[entry]?.classified == true
  }
}
