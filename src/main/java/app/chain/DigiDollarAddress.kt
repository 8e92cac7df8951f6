package app.chain

/**
 * A DigiDollar address plus its taproot output key and its derivation
 * coordinate (`chain`/`index`).
 */
data class DigiDollarAddress(
  val ddAddress: String,
  val taprootOutputKeyHex: String,
  val chain: Int,
  val index: Int
) {
  companion object {
    /**
     * Matches any non-empty hex string in either case; length and evenness are not checked.
     */
    val HEX_PATTERN = Regex("^[0-9a-fA-F]+$")
  }
}
