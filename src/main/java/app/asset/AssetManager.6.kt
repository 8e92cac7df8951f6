package app.asset

import android.util.Log
import wallet.db.dao.UtxoDaoContract
import io.calmetia.core.asset.DecodedAssetHeader
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.UtxoEntity
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import app.wallet.asset.AssetPlanner
import planner.AssetSendResult
import prover.AssetInputProver
import rules.AssetClass
import app.wallet2.AssetRiskCode
import send.SendError
import send.SendPreflight

class AssetManager(
    private val utxoDao: UtxoDaoContract,
    /**
     * Where the send-path preflight reads the chain height from. Null falls back to the
     * manager's own reader.
     */
    private val chainHeightReader: (suspend CoroutineScope.() -> Long?)? = null,
) {
    /** The send planner. Lazy: built on first use. */
    private val assetScripts: AssetPlanner by lazy {
        AssetPlanner(utxoDao)
    }

    @Volatile
    private var lastRefreshMillis: Long = 0
    private val inFlight = ConcurrentHashMap.newKeySet<String>()
    /** Txids known to carry no asset metadata. */
    private val noAssetTxids = HashSet<String>()

    companion object {
        private const val tag = "AssetManager"
    }

    /**
     * Proves one asset input with [AssetInputProver]; the raw transaction is read from
     * [primaryFetch], else from [fallbackFetch], and units are measured by [provenInputUnits].
     */
    suspend fun proveAssetInput(
        txid: String,
        vout: Int,
        primaryFetch: suspend (String) -> String?,
        fallbackFetch: suspend (String) -> String?,
        knownHeaders: Map<String, DecodedAssetHeader>,
        decodeHeader: suspend (String, Int, String) -> DecodedAssetHeader?,
    ) = AssetInputProver(
        { id: String -> primaryFetch(id) ?: fallbackFetch(id) },
        { assetId: String -> utxoDao.assetUtxos(assetId) },
        decodeHeader,
        knownHeaders,
        this::provenInputUnits,
    ).prove(txid, vout)

    /**
     * Stores an asset UTXO, or marks the stored one and raises its asset quantity. Returns
     * whether the asset id still has to be resolved: absent or "unresolved:"-prefixed.
     */
    suspend fun recordAssetUtxo(
        txid: String,
        vout: Int,
        scriptPubKey: ByteArray,
        value: Long,
        height: Long,
        assetId: String,
        assetQuantity: Long,
        spent: Boolean,
    ): Boolean {
        // Spent outputs are never stored or updated, and never ask for id resolution.
        if (spent) return false
        val stored = utxoDao.get(txid, vout)
        if (stored == null) {
            utxoDao.insertAll(
                listOf(UtxoEntity(txid, vout, scriptPubKey, value, height, true, assetId, assetQuantity, false, "NATIVE"))
            )
            // Only a fresh insert clears the last refresh time; updating an existing row leaves it
            // as it is.
            lastRefreshMillis = 0L
            // A new row is checked by the id passed in, which is never null here. An existing row
            // is checked by its stored id.
            return assetId.startsWith("unresolved:")
        }
        utxoDao.markAsset(txid, vout)
        // The stored quantity only ever grows. A smaller or equal report keeps the stored value,
        // but the row is still marked as an asset above.
        if (assetQuantity > stored.assetQuantity) {
            utxoDao.updateAssetQuantity(assetQuantity, txid, vout)
        }
        return stored.assetId == null || stored.assetId.startsWith("unresolved:")
    }

    /**
     * Plans a fungible asset send: checks the asset's rules, the chain, the destination and the
     * amounts, then asks [assetScripts] for a plan over the asset's and the wallet's coins.
     */
    suspend fun sendAsset(assetId: String, quantity: Long, destinationAddress: String, feeRate: Long): SendOutcome {
        // Only SEEDABLE_QUALIFIES goes on to planning. The two other classes are refused with
        // their own risk code.
        when (classifyAsset(assetId)) {
            AssetClass.RULES_UNKNOWN -> return SendOutcome.Rejected(SendError.Refused(AssetRiskCode.RULES_UNKNOWN))
            AssetClass.RULE_BOUND_ASSET -> return SendOutcome.Rejected(SendError.Refused(AssetRiskCode.RULE_BOUND_ASSET))
            AssetClass.SEEDABLE_QUALIFIES -> Unit
        }
        // Check the chain height before signing.
        val heightReader: suspend CoroutineScope.() -> Long? = chainHeightReader ?: { readChainHeight() }
        if (!SendPreflight.allowsSpend(heightReader)) {
            return SendOutcome.Rejected(SendError.Failed("The transaction could not be sent."))
        }
        // Reject a malformed destination before any signing.
        if (!NativeBridge.isValidAddress(destinationAddress)) {
            return SendOutcome.Rejected(SendError.Failed("Invalid CalmeTia address"))
        }
        // Zero quantity is refused, but a zero fee rate passes.
        if (quantity <= 0L) return SendOutcome.Rejected(SendError.Failed("Quantity must be positive"))
        if (feeRate < 0) return SendOutcome.Rejected(SendError.Failed("Fee rate must be non-negative"))
        val assetUtxos = utxoDao.assetUtxos(assetId)
        // The wallet's spendable coins, one "txid|vout|value|scriptHex" line each; malformed lines are skipped.
        val btcUtxos = NativeBridge.getSpendableCalmeTiaUtxos().trim().lines()
            .mapNotNull { line ->
                val parts = line.split("|")
                // The txid must be 64 characters and the vout a non-negative integer. Fields after
                // the fourth are ignored.
                if (parts.size >= 4 && parts[0].length == 64 && parts[1].toIntOrNull()?.let { it >= 0 } == true) {
                    // A value that is zero, negative or not a number drops the line.
                    val satoshis = parts[2].toLongOrNull()?.takeIf { l -> l > 0 } ?: return@mapNotNull null
                    val hex = parts[3]
                    var decoded: ByteArray? = null
                    // An empty or odd-length script drops the line, and so does any non-hex
                    // character. For example, "0a1F" decodes to bytes 0x0A 0x1F.
                    if (hex.isNotEmpty() && hex.length % 2 == 0) {
                        val bytes = ByteArray(hex.length / 2)
                        decoded = bytes
                        for (i in bytes.indices) {
                            val high = Character.digit(hex[i * 2], 16)
                            val low = Character.digit(hex[i * 2 + 1], 16)
                            if (high < 0 || low < 0) {
                                decoded = null
                                break
                            }
                            // The first character of each pair is the high nibble: '7','f' gives
                            // 0x7F.
                            bytes[i] = (low or (high shl 4)).toByte()
                        }
                    }
                    val script = decoded?.takeIf { b -> b.isNotEmpty() }
                        ?: return@mapNotNull null
                    // Wallet coins carry height 0, no asset flag, no asset id and zero asset
                    // quantity.
                    UtxoEntity(parts[0], parts[1].toInt(), script, satoshis, 0L, false, null, 0L, false)
                } else {
                    null
                }
            }
        // This check runs after the wallet coins are parsed, so the native call happens even when
        // it fails.
        if (assetUtxos.isEmpty()) return SendOutcome.Rejected(SendError.Failed("No UTXOs for asset $assetId"))
        return when (val result = assetScripts.plan(assetId, assetUtxos, btcUtxos, quantity, feeRate)) {
            is AssetSendResult.Planned -> {
                val inputCount = result.plan.assetInputs.size
                Log.i(tag, "asset send: $inputCount asset input(s) confirmed by the indexer; " +
                    "set aside ${assetScripts.setAside.toList().size}")
                SendOutcome.Sent(result.plan)
            }
            is AssetSendResult.NoConfirmedCover -> {
                Log.w(tag, "asset send: no confirmed coins cover it; " +
                    "set aside ${assetScripts.setAside.toList().size}")
                SendOutcome.Rejected(SendError.Refused(AssetRiskCode.ASSET_HOLDING_UNCONFIRMED))
            }
            is AssetSendResult.IndexerUnconfirmed -> {
                Log.w(tag, "asset send: the indexer could not confirm the asset inputs")
                SendOutcome.Rejected(SendError.Refused(AssetRiskCode.ASSET_HOLDING_UNVERIFIED))
            }
            is AssetSendResult.SpansAddresses ->
                SendOutcome.Rejected(SendError.Refused(AssetRiskCode.ASSET_SPANS_ADDRESSES, result.largestSingleSource))
            is AssetSendResult.NotPlanned -> SendOutcome.Rejected(SendError.Failed(result.message))
        }
    }
}
