package app.icons

/**
 * Base of an outpoint's planning result in app.chain: the plan, or the refusal with its reason.
 */
abstract class RefusalBase
