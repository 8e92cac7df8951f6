package app.chain

import app.node.UtxoEntry
import app.chain.FlagLookup
import app.wallet2.TransactionCache
import io.calmetia.core.recovery.DerivationProfile
import io.calmetia.core.recovery.ForeignAssetTransferPlan

/**
 * Plans the sweep of recovered coins. Before a coin may be spent it is checked
 * for the assets it still holds and for bound rules; signing happens in the
 * native core.
 */
class SweepPlanner(
  private val assetClassifier: AssetClassifier,
  flags: FlagLookup,
  txCache: TransactionCache,
  /** Injectable check of what a coin still holds (see [evaluateHolding]). */
  private val utxoHoldsAssetCheck: (suspend (txid: String, vout: Int) -> TargetedSpendCheck?)? = null,
  /** Injectable rule-gate (see [evaluateHolding]). Null ⇒ UNKNOWN ⇒ the coin is held back. */
  private val rulesEvaluator: (suspend (ByteArray?) -> RuleOutcome?)? = null,
  /** Reads the confirmed UTXOs per address; injectable seam (see [UtxoChainResolver]). */
  private val utxoChainResolver: UtxoChainResolver = UtxoChainResolver.defaultLookup(),
  /** Parses a raw transaction into its outputs. */
  private val outputParser: (ByteArray) -> List<ParsedOutput> = Companion::nativeParseOutputs,
  /** Signs a transfer plan in the native core. */
  private val txSigner: (ForeignAssetTransferPlan.Plan, ByteArray, DerivationProfile, Long) -> String =
    Companion::nativeSign,
  private val broadcast: BroadcastGateway = TxCommitBroadcastGateway(),
  private val feeQuoter: FeeQuoter = TxCommitFeeQuoter(),
  private val signerBuilder: TxSignerBuilder = TxSignerBuilder(flags, txCache)
) {

  /**
   * Decides whether a coin must be held back. Returns null only when the coin
   * is verified to hold its asset and that asset's rules are not binding.
   */
  private suspend fun evaluateHolding(txid: String, vout: Int): HoldReason? {
    // With no check injected, nothing can confirm what the coin holds, so it is held back rather
    // than spent.
    val check = utxoHoldsAssetCheck ?: return HoldReason.HOLDING_UNVERIFIED
    val result = check(txid, vout) ?: return HoldReason.HOLDING_UNVERIFIED
    // Only the first listed asset goes to the rule gate. A Holding result with no assets is
    // treated as a mismatch.
    val holding = when (result) {
      is TargetedSpendCheck.Unverified -> return HoldReason.HOLDING_UNVERIFIED
      is TargetedSpendCheck.Mismatch -> return HoldReason.HOLDING_MISMATCH
      is TargetedSpendCheck.Holding -> result.assets.firstOrNull() ?: return HoldReason.HOLDING_MISMATCH
    }
    // A missing evaluator and a null outcome both become UNKNOWN and hold the coin back. Only FREE
    // returns null and lets it be spent.
    val outcome = rulesEvaluator?.invoke(holding.sealedRules) ?: RuleOutcome.UNKNOWN
    return when (outcome) {
      RuleOutcome.FREE -> null
      RuleOutcome.BOUND -> HoldReason.RULE_BOUND
      RuleOutcome.UNKNOWN -> HoldReason.RULES_UNKNOWN
    }
  }

  /** The plan's inputs as "txid:vout" keys. */
  private fun outpointKeys(plan: SweepPlan): List<String> =
    plan.inputs.map { "${it.txid}:${it.vout}" }

  /** A spend for [utxo] if its address was derived locally and its script is known. */
  private fun toSpend(utxo: UtxoEntry, addresses: Map<String, DerivedAddress>): Spend? {
    // Coins at addresses not derived here are dropped, since there is no chain/index to sign with.
    // So are coins whose script is missing.
    val derived = addresses[utxo.address] ?: return null
    val script = utxo.scriptPubKeyHex ?: return null
    return Spend(
      txid = utxo.txid, vout = utxo.vout, amountSat = utxo.amountSatoshi,
      scriptPubKeyHex = script, chain = derived.chain, index = derived.index
    )
  }

  companion object {
    /**
     * Implemented in the native core, so its library must be loaded before the first call.
     */
    external fun nativeParseOutputs(rawTx: ByteArray): List<ParsedOutput>

    external fun nativeSign(
      plan: ForeignAssetTransferPlan.Plan,
      seed: ByteArray,
      profile: DerivationProfile,
      feeSat: Long
    ): String
  }
}
