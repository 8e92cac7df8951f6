package app.wallet

import app.wallet2.UtxoSource
import io.calmetia.core.db.entity.UtxoEntity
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
