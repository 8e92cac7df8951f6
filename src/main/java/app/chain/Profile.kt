package app.chain

/**
 * A derivation scheme scanned for funds: the master key's HMAC key, the path up to the account,
 * the address format (0 legacy, 1 bech32, 2 P2SH-wrapped), the accounts visited and the gap sizes.
 * A locked profile is reported but not offered for spending.
 */
class Profile(
    val name: String,
    val hmacKey: String,
    val derivationPath: IntArray,
    val addressFormat: Int,
    val accountIndices: Int,
    val accountLimit: Int,
    val receiveCount: Int,
    val changeCount: Int,
    val isLocked: Boolean = false,
) {
    override fun toString(): String = "Profile(name=$name)"

    companion object {
        /** BIP44, BIP49 and BIP84 paths of coin type 20, three accounts plus account 10. */
        val defaults: List<Profile> = listOf(
            Profile("BIP44 legacy", "Bitcoin seed", CoinSelector.harden(44, 20), 0, 3, 10, 20, 10),
            Profile("BIP49 nested SegWit", "Bitcoin seed", CoinSelector.harden(49, 20), 2, 3, 10, 20, 10),
            Profile("BIP84 native SegWit", "Bitcoin seed", CoinSelector.harden(84, 20), 1, 3, 10, 20, 10),
        )
    }
}
