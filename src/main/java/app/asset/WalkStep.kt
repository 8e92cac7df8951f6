package app.asset

/**
 * One step of the walk back along an asset's history: an issuance with its facts, or a transfer
 * naming the parent transaction.
 */
internal sealed interface WalkStep
