package app.icons

/**
 * Base of the outcomes in app.chain: Broadcast, Failed, Other, Read and the refusal with a shortfall.
 */
abstract class Outcome
