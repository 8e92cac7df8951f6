package app.asset

/**
 * Why the provenance walk holds an output: not provable, past its request or depth bound, its source
 * transaction unavailable, or a source whose id does not match the one asked for.
 */
enum class HoldReason { NOT_PROVABLE, BOUND, UNAVAILABLE, ID_MISMATCH }
