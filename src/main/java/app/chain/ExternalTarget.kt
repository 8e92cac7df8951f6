package app.chain

/**
 * Where an external send goes: the typed [ExternalDestination] or the [NoChangePolicy] singleton.
 * Not sealed: the Java NoChangePolicy extends it.
 */
abstract class ExternalTarget
