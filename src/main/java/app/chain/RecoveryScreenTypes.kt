package app.chain

import sync.ChainLoading
import sync.ChainState

// The names app.recovery.WalletScreens (another version's recovery screen) reads, written from its calls. Its
// findings list (ScanResultsList) is handed the present view model's findings: its entries are the scan's funded
// profiles, its sweep mode the chain's state, its sweep progress the DigiDollar found.

/** A broadcast's state, as the sweep records it. */
typealias TxStatus = BroadcastState

/** The scan service's state. */
typealias ScanState = ScanResult

/** What a sweep did: its transactions per profile. */
typealias SweepResult = OutcomeSummary

/** The chain's state while the findings wait to be swept. */
typealias SweepMode = ChainState

/** A scan's funded profile. */
internal typealias ScanEntry = ProfileResult

/** The DigiDollar a scan found, which the sweep moves along. */
internal typealias SweepProgress = SelectionResult

/** The satoshis the scan found at the profile, null where it found none. */
internal val ScanEntry.result: Long? get() = totalSat.takeIf { it > 0 }

/** The chain state's name: Loading while the chain loads, else Ready. */
val SweepMode.name: String get() = if (this is ChainLoading) "Loading" else "Ready"

/** There is DigiDollar to move. */
internal fun SweepProgress.isActive(): Boolean = enabled

/** A sent transaction's id, null where none was made, and its state. */
data class BroadcastResult(val txid: String?, val status: TxStatus)
