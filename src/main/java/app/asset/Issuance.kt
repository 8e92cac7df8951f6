/*
 * A walk step that reached an issuance, carrying its resolved facts.
 */
package app.asset

internal data class Issuance(val facts: ResolvedAssetFacts) : WalkStep
