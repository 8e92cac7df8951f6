package app.chain

import app.nav.NavLambdas
import app.recovery.RecoveryLambdas
import app.resolve.DestinationResolver

/** Where recovered coins go: this wallet ([NoChangePolicy]) or an [ExternalDestination]. */
typealias SweepDestination = ExternalTarget

typealias OwnWalletDestination = NoChangePolicy

typealias DestinationCheck = AddressCheck

typealias DestinationValid = AddressOk

typealias DestinationInvalid = AddressInvalid

/**
 * Resolves [destination] to the address a sweep pays: this wallet's first receive address, or the
 * trimmed outside address when the network accepts it.
 */
fun validateSweepDestination(destination: SweepDestination): DestinationCheck =
    DestinationResolver.resolve(destination, RecoveryLambdas(1), NavLambdas(25))
