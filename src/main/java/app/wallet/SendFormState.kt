package app.wallet

import app.uri.AssetHolding
import app.wallet2.UtxoSource
import io.calmetia.core.db.entity.UtxoEntity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** The memo field's state on the send form. */
sealed class MemoState {
    /** No memo entered. */
    object Empty : MemoState()
}

/** The send form's parsed address. */
data class AddressInfo(val address: String) {
    companion object {
        /** Nothing entered yet. */
        val EMPTY = AddressInfo("")
    }
}

/** One read of the spendable (unspent, non-asset) outputs. */
@Suppress("UNCHECKED_CAST")
suspend fun UtxoSource.getUtxos(): List<UtxoEntity> = fetchUtxos().first() as List<UtxoEntity>

/** The send form's stage while it is edited ([SendViewModel.addressInputState]). */
object Idle

/** A reviewed payment waiting on the confirm card: [payment]'s id is the address, its quantity the sats. */
class PinStage(val payment: AssetHolding)

/** A view-model flow read through its [state]. */
class FlowState<T>(val state: StateFlow<T>)
