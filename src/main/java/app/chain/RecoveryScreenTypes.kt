package app.chain

import app.recovery.RecoveryTarget

// The names app.recovery.WalletScreens (another version's recovery screen) reads, written from its calls.

/** A broadcast's state, as the sweep records it. */
typealias TxStatus = BroadcastState

/** The scan service's state. */
typealias ScanState = ScanResult

/** What a sweep did: its transactions per profile. */
typealias SweepResult = OutcomeSummary

/** Which funds a sweep moves: this wallet's or another phrase's. */
typealias SweepMode = RecoveryTarget

/** A profile's derivation path and the satoshis its scan found there, null where it found none. */
data class ScanEntry(val path: String, val result: Long?)

/** How far a sweep is: [done] of [total] transactions sent. */
data class SweepProgress(val done: Int, val total: Int) {
    fun isActive(): Boolean = done < total
}

/** A sent transaction's id, null where none was made, and its state. */
data class BroadcastResult(val txid: String?, val status: TxStatus)
