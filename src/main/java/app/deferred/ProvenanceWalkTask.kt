package app.deferred

import app.asset.HopResolver
import app.node.ChainReconciler
import app.node.ChainReconcilerBlock

/**
 * [SwitchTask]'s kind 25, moved here from that R8-merged class (most of its other kinds are not in the build; it hands
 * this kind on): the asset provenance walk of [payload], a [ChainReconciler], built lazily for its reconcile pass.
 */
internal class ProvenanceWalkTask(
    val payload: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            25 -> {
                val reconciler = payload as ChainReconciler
                HopResolver(
                    ChainReconcilerBlock(reconciler, null),
                    io.ixvilix.kmp.process.a_2(17),
                    reconciler::parseWalkTx,
                )
            }
            else -> payload
        }
    }
}
