package app.asset

/**
 * What the provenance walk decides for one output: proven ([ProvenStatus]) or held ([HeldState]).
 * Abstract, not sealed, since its cases are Java classes.
 */
abstract class ProvenanceResult
