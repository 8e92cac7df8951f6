package app.asset

import app.model.EnumRegistry
import io.calmetia.core.asset.DecodedAssetHeader

// The provenance walk's (HopResolver's) small result types, which exist nowhere else; written from its calls.

/** One output's status during the walk: [UnverifiedStatus], [ProvenValueStatus] or [HeldStatus]. */
typealias ProvenanceStatus = VerificationStatus

/** The output is proven to carry [value] asset units. */
class ProvenValueStatus(val value: Long) : VerificationStatus()

/** The output is held for [reason]. */
class HeldStatus(val reason: HoldReason) : VerificationStatus()

/** A source transaction's fetch: its parsed scripts, or why it failed. */
sealed class FetchResult

class FetchFailed(val reason: HoldReason) : FetchResult()

class FetchedScripts(val scripts: ListPair) : FetchResult()

/** The value the inputs of a transaction prove: held, none, or one proven value. */
sealed class SumResult

class SumHeld(val reason: HoldReason) : SumResult()

object NoSum : SumResult()

class SumValue(val value: Long) : SumResult()

/** No carrier among the outputs, or more than one or a malformed one. */
enum class ScriptKinds : EnumRegistry { NONE, INVALID }

/** One valid transfer carrier and its decoded [header]. */
class TransferScript(val header: DecodedAssetHeader) : EnumRegistry

/** The spent outpoints (txid, vout) of a parsed transaction ([ListPair.first]). */
@Suppress("UNCHECKED_CAST")
val ListPair.keys: List<Pair<String, Int>> get() = first as List<Pair<String, Int>>

/** The output scripts of a parsed transaction, in output order ([ListPair.second]). */
@Suppress("UNCHECKED_CAST")
val ListPair.values: List<ByteArray> get() = second as List<ByteArray>
