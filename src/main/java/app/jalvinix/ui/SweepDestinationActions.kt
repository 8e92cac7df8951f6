package app.jalvinix.ui

import app.chain.ExternalDestination
import app.chain.ExternalTarget
import app.recovery.RecoveryViewModel

/**
 * [ActionRunner]'s tags 19 (sweep the findings to a typed address: first is the view model, second the address) and
 * 20 (sweep them to a chosen destination with the DigiDollar: first is the view model, second the destination), moved
 * here from that class, whose other tags need classes that exist nowhere. The tree's `chooseDestination` is
 * [RecoveryViewModel.recover].
 */
class SweepDestinationActions(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (tag) {
            19 -> {
                val address = second as String

                val target = ExternalDestination(address)

                (first as RecoveryViewModel).recover(target, false)

                return Unit
            }

            else -> {
                (first as RecoveryViewModel).recover(second as ExternalTarget, true)

                return Unit
            }
        }
    }
}
