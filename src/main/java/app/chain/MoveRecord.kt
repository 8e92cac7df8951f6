/*
 * Pairs an outpoint string with its spent inputs and a broadcast flag.
 */
package app.chain

internal data class MoveRecord(val outpoint: String, val spentInputs: List<Outpoint>,val broadcast: Boolean)
