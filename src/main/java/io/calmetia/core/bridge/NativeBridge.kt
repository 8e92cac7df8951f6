/*
 * Exposes the functions of the native library core-lib to Kotlin through one singleton. Each
 * member is an external JNI declaration whose body lives in that library, except the last four,
 * which only forward to externals under other names. The library is loaded in the object's
 * initializer, so the first use of any member triggers the load. Nothing is stored on the Kotlin
 * side: whatever state these calls share lives outside this object. Results come back as plain
 * numbers, strings, arrays and byte blobs whose meaning core-lib defines.
 */
package io.calmetia.core.bridge

object NativeBridge {

    init {
        // Runs once, on first access to NativeBridge, under the JVM class-initialization lock, so
        // threads racing on first use do not load the library twice. If the library is missing,
        // the UnsatisfiedLinkError escapes this block and every later access to the object fails
        // with NoClassDefFoundError.
        System.loadLibrary("core-lib")
    }

    /**
     * The phrase and passphrase arrive as byte arrays, which the caller can overwrite after the
     * call, unlike a String. The passphrase may be null here, while recoverWalletFromBytes and
     * mnemonicToSeed declare it non-null, so callers must always supply an array to those two.
     */
    external fun createWalletFromBytes(phraseBytes: ByteArray, passphrase: ByteArray?): Boolean
    external fun recoverWalletFromBytes(phraseBytes: ByteArray, creationTimestamp: Long, passphrase: ByteArray): Boolean
    external fun generateMnemonic(entropyBits: Int): String
    external fun isValidMnemonic(phrase: String): Boolean
    external fun mnemonicToSeed(phraseBytes: ByteArray, passphrase: ByteArray): ByteArray
    external fun isWalletLoaded(): Boolean
    external fun hasLegacyFunds(): Boolean
    external fun getDerivationPath(): String

    external fun setNetwork(isTestnet: Boolean)
    external fun startSync()
    external fun stopSync()
    external fun rescan()
    external fun forceReconnect()
    external fun markInitialSyncDone()
    external fun compactFilterPeerStatus(ip: String, port: Int): Int
    external fun recreateStepCount(): Int
    external fun recreateStepAt(index: Int): Int
    external fun recreateStepName(step: Int): String
    external fun recreateContinuesAfterFailure(step: Int): Boolean

    external fun getPeerCount(): Int
    external fun isStatusStale(): Boolean
    external fun setDandelionEnabled(enabled: Boolean)
    external fun hasDandelionPeer(): Boolean
    external fun fluffTransaction(txid: String)
    external fun getRelayCount(txid: String): Int

    /**
     * format is an Int code passed through unchecked, as are addressFormat in deriveAddresses and
     * signMessage. An unknown value reaches core-lib as is, so Kotlin callers and the library must
     * agree on the numbers.
     */
    external fun getReceiveAddress(index: Int, format: Int): String
    external fun dumpAllAddresses(): String
    external fun getChangeAddress(index: Int, format: Int): String
    external fun getBalance(): Long
    external fun getTransactionCount(): Int

    external fun getTransactionDetails(): String

    external fun getScanLedgerStart(): Long
    external fun getLowestNeededHeight(): Long

    /**
     * setSyncMode passes its Int straight through with no range check, and getSyncMode returns
     * whatever code core-lib reports.
     */
    external fun getSyncMode(): Int
    external fun setSyncMode(mode: Int)

    external fun addDandelionPeer(ip: String)

    /**
     * Unlike getReceiveAddress, this takes the seed, the hmacKey string and the path prefix as
     * arguments. Both gap counts go through unchecked, and the result is a plain String array
     * whose order core-lib fixes.
     */
    external fun deriveAddresses(seedBytes: ByteArray,
                                  hmacKey: String, prefixPath: IntArray,
                                  gapExternal: Int, gapInternal: Int,
                                  addressFormat: Int): Array<String>

    /**
     * Path elements are signed 32-bit Ints, so any element with the top bit set must be written as
     * a negative number. For example, 0x80000000 plus 44 is passed as -2147483604.
     */
    external fun derivePrivateKeyWIF(seedBytes: ByteArray, hmacKey: String, fullPath: IntArray): String

    external fun isValidAddress(address: String): Boolean

    /**
     * Amount and fee rate are Longs taken as given. The ByteArray returned here has the parameter
     * type of signTransaction, whose ByteArray output in turn fits publishTransaction and
     * publishTransactionStem.
     */
    external fun createTransaction(toAddress: String, amountSatoshis: Long, feePerKb: Long): ByteArray
    external fun signTransaction(unsignedTx: ByteArray): ByteArray
    /**
     * Inputs are described by several arrays read side by side (txidsHex, vouts, amounts,
     * chainIndices, addressIndices, scriptPubKeysHex), and Kotlin does not check that their
     * lengths match. The result is nullable, so callers must handle a null from core-lib.
     */
    external fun buildAndSignLegacySweep(seedBytes: ByteArray,
                                         hmacKey: String, prefixPath: IntArray,
                                         txidsHex: Array<String>, vouts: IntArray,
                                         amounts: LongArray, chainIndices: IntArray,
                                         addressIndices: IntArray,
                                         scriptPubKeysHex: Array<String>,
                                         destAddress: String, feePerKb: Long): String?

    external fun buildAndSignAssetTransferTx(inputTxidsHex: Array<String>, inputVouts: IntArray,
                                              inputAmounts: LongArray, inputScriptPubKeysHex: Array<String>,
                                              outputAddresses: Array<String>, outputAmounts: LongArray,
                                              outputScriptsHex: Array<String>): String?

    external fun signMessage(message: String, addressFormat: Int): String

    /**
     * Returns String? while signMessage returns String, so of the two signing calls only this one
     * needs a null check.
     */
    external fun signIdentityMessage(message: String, siteUri: String, index: Int): String?
    external fun publishTransaction(signedTx: ByteArray): String
    /**
     * Takes the same input arrays as buildAndSignLegacySweep, plus three output arrays in place of
     * a single destination. As there, no length check happens in Kotlin and a null result must be
     * handled.
     */
    external fun buildAndSignForeignAssetTransfer(seedBytes: ByteArray,
                                                   hmacKey: String, prefixPath: IntArray,
                                                   txidsHex: Array<String>, vouts: IntArray,
                                                   amounts: LongArray, chainIndices: IntArray,
                                                   addressIndices: IntArray,
                                                   scriptPubKeysHex: Array<String>,
                                                   outputAddresses: Array<String>, outputAmounts: LongArray,
                                                   outputScriptsHex: Array<String>,
                                                   feePerKb: Long): String?
    external fun buildAndSignForeignDigiDollarTransfer(seedBytes: ByteArray,
                                             ddTxidsHex: Array<String>, ddVouts: IntArray,
                                             ddScriptsHex: Array<String>,
                                             ddChains: IntArray,
                                             ddIndices: IntArray,
                                             feeHmacKey: String, feePrefixPath: IntArray,
                                             feeTxidsHex: Array<String>, feeVouts: IntArray,
                                             feeAmounts: LongArray,
                                             feeScriptsHex: Array<String>,
                                             feeChains: IntArray,
                                             feeIndices: IntArray,
                                             recipientKeyHex: String,
                                             changeAddress: String,
                                             changeAmount: Long,
                                             cents: Long): String?

    external fun getDigiDollarBalance(): Long
    external fun getDigiDollarReceiveAddress(): String
    external fun getDigiDollarTaprootKeyHex(): String?
    external fun sendDigiDollar(tdAddress: String, cents: Long): String
    external fun digiDollarTxType(txHashHex: String): Int
    external fun digiDollarTxAmount(txHashHex: String, isSend: Boolean): Long

    external fun deriveDigiDollarAddresses(seedBytes: ByteArray, gapExternal: Int, gapInternal: Int): Array<String>

    external fun isValidDigiDollarAddress(addr: String): Boolean

    external fun getSpendableCalmeTiaUtxos(): String
    external fun isAssetTransaction(rawTx: ByteArray): Boolean
    external fun outpointSpentState(txHashHex: String, vout: Int): Int
    external fun spendableNotListed(outpoints: Array<String>): LongArray

    external fun getCompactFilterChain(): ByteArray
    /**
     * loadSavedBlocks, loadSavedPeers, loadPeerPenalties and loadSerializedTransactions each take
     * an opaque byte blob and answer with an Int. Kotlin neither parses nor validates these blobs.
     */
    external fun loadSavedBlocks(data: ByteArray): Int
    external fun getSavedBlocksTip(): Long
    external fun markSavedBlocksLoadComplete()
    external fun setCallbackHandler(handler: NativeCallback)
    external fun publishTransactionStem(signedTx: ByteArray): String
    external fun isRawTransactionSigned(rawTxHex: String): Boolean
    external fun registerRawTransaction(rawTx: ByteArray, blockHeight: Long, blockTimestamp: Long): Boolean
    external fun confirmTransaction(txHashHex: String, blockHeight: Long, blockTimestamp: Long): Boolean
    external fun classifyOutpoints(outpoints: Array<String>): IntArray
    external fun registerAssetOutpoint(txHashHex: String, vout: Int): Boolean
    external fun addWatchedAddresses(addrs: Array<String>)
    external fun getLastBlockHeight(): Long
    external fun deriveIssuanceAssetId(firstInputTxidHex: String, firstInputVout: Int, locked: Boolean, aggregation: Int, divisibility: Int): String

    external fun addressToScriptPubKey(address: String): ByteArray

    external fun getRawTransactionInputs(rawTx: ByteArray): Array<String>

    external fun getRawTransactionOutputs(rawTx: ByteArray): Array<String>

    external fun getOpReturnData(rawTx: ByteArray): ByteArray?
    external fun rawTransactionId(rawTx: ByteArray): String

    external fun setSocksProxy(host: String?, port: Int)
    external fun clearSocksProxy()
    external fun lockSession()
    external fun setPinnedPeer(ip: String, port: Int, exclusive: Boolean)
    external fun clearPinnedPeer()
    external fun setCompactFilterChain(data: ByteArray): Boolean
    external fun enableAutoCompactFilterFetch(startHeight: Long)
    external fun getAutoFetchCFiltersThrough(): Long
    external fun getCfScanLedgerCounts(): LongArray
    external fun getCfScanLedgerHoleRanges(): LongArray
    external fun getAbandonedCount(): Long
    external fun getAbandonedHeightsTotal(): Long
    external fun backfillAbandonedBandStep(): Long
    external fun getAbandonedBelow(): Long
    external fun rerequestHeadersFromTip(): Int
    external fun getWalletBirthCheckpointHeight(): Long
    external fun reanchorCompactFilterChainAtFloor(): Boolean
    external fun getCheckpointTimeAtOrBelow(height: Long): Long
    external fun getTransactionOutputsForHash(txHashHex: String): Array<String>
    external fun snapAutoFetchThroughToScanFrontier(): Long
    external fun requestCompactFilters(startHeight: Long, stopHeight: Long): Long
    external fun restoreCfScanLedger(data: ByteArray): Boolean
    external fun getConvoyWindow(): Int
    external fun getConvoyRearmMax(): Int
    external fun getConvoyAbandonmentPending(): Int
    external fun keepAlivePeers()
    external fun getCFChainTipHeight(): Int
    external fun getCFCorroboratedThrough(): Int
    external fun getCFCheckptDisagreeCount(): Int
    external fun disableAutoCompactFilterFetch()
    external fun getFilterElementStats(): String
    external fun getPublishResult(txHashHex: String): Int
    external fun publishOutcomeOf(error: Int): Int
    external fun publishErrnoValue(index: Int): Int

    external fun cfRecoveryDecide(reason: Int): Int
    external fun getTransactionInputsForHash(txHashHex: String): Array<String>

    external fun loadSavedPeers(data: ByteArray): Int
    external fun serializePeerPenalties(): ByteArray
    external fun loadPeerPenalties(blob: ByteArray): Int
    external fun peerPenaltyDecide(blob: ByteArray): Int
    external fun peerPenaltyDecideLength(length: Int): Int
    external fun peerPenaltyEntryBytes(): Int
    external fun peerPenaltyHeaderBytes(): Int
    external fun setMaxPeerConnections(count: Int)
    external fun injectPeerByIp(ip: String, port: Int, servicesHex: Long)

    external fun getEstimatedBlockHeight(): Long

    external fun getEstimatedFee(priority: Int): Long

    external fun lockHolderInfo(): String?

    external fun getSerializedTransactions(): ByteArray
    external fun loadSerializedTransactions(data: ByteArray): Int
    external fun getSerializedTransactionForHash(txHashHex: String): ByteArray
    external fun removeTransaction(txid: String): Boolean
    external fun getAllTransactionHashes(): Array<String>
    external fun isTransactionValid(txid: String): Boolean

    /** Public key (hex) of the wallet's message-signing key, the one signMessage(…, 1) signs with; null without a wallet. */
    external fun getServerPubKey(): String?
    /** A text command to the core ("status"); returns its answer. */
    external fun sendCommand(command: String): String
    /** Net amounts of the wallet's unconfirmed transactions. */
    external fun getPending(): List<Long>
    /** Fee and size of each of the wallet's sent transactions whose inputs are all known. */
    external fun getHubInfo(): List<app.hub.api.SelnoBexClient.FeeStats>

    val serializedTransactions: ByteArray? @JvmName("serializedTransactions") get() = getSerializedTransactions()
    /**
     * These three only rename externals: getBlockCount returns getLastBlockHeight, isBridgeReady
     * returns isWalletLoaded, and refreshWallet calls startSync and returns Unit.
     */
    fun getBlockCount(): Long = getLastBlockHeight()
    fun isBridgeReady(): Boolean = isWalletLoaded()
    fun refreshWallet() = startSync()
}
