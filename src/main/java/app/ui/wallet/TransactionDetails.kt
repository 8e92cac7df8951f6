/*
 * Renders a padded column of label and value rows for one transaction, with a horizontal divider
 * after each row except the last one shown. The id and both addresses are passed as link rows
 * together with the context. Status and amount arrive already formatted from the caller, while
 * block height and confirmation count are turned into text here.
 */
package app.ui.wallet

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.WalletScreens
import io.calmetia.R
import io.calmetia.core.db.entity.TransactionEntity

// The transaction detail, moved here from WalletComposables (which stays out of the build).

@Composable
fun renderTransactionDetails(
    transaction: TransactionEntity,
    context: Context,
    status: String,
    amount: String,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        WalletScreens.showTransactionRow(
            title = stringResource(R.string.wallet_label_transaction_id),
            value = transaction.txid,
            isLink = true,
            context = context
        )
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        // A height above 0 is printed as the number, and 0 or any negative value shows the
        // unconfirmed text.
        val blockHeight = if (transaction.blockHeight > 0L) transaction.blockHeight.toString() else stringResource(R.string.wallet_metadata_value_unconfirmed)
        WalletScreens.showTransactionRow(stringResource(R.string.wallet_label_block_height), blockHeight)
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        // A count of 0 gives the pending text. A count of 4 or more uses the formatted
        // confirmations string with the count, so 6 yields that string filled with 6. Anything
        // else, 1 to 3 or a negative count, is printed as the bare number, so 2 shows as "2".
        val confirmations = if (transaction.confirmations == 0) {
            stringResource(R.string.wallet_metadata_value_pending)
        } else if (transaction.confirmations >= 4) {
            stringResource(R.string.wallet_metadata_value_confirmations_simple, transaction.confirmations)
        } else {
            transaction.confirmations.toString()
        }
        WalletScreens.showTransactionRow(stringResource(R.string.wallet_label_confirmations), confirmations)
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        WalletScreens.showTransactionRow(stringResource(R.string.wallet_label_value_status), status)
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        // The amount is shown exactly as given, with a DGB suffix appended and no formatting done
        // here.
        WalletScreens.showTransactionRow(stringResource(R.string.wallet_label_amounts), "$amount DGB")
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        // A blank address hides its row. The divider after the destination row is drawn only
        // together with that row, and the source row, being last, gets none.
        if (transaction.toAddress.isNotBlank()) {
            WalletScreens.showTransactionRow(
                title = stringResource(R.string.wallet_label_destination_address),
                value = transaction.toAddress,
                isLink = true,
                context = context
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        }
        if (transaction.fromAddress.isNotBlank()) {
            WalletScreens.showTransactionRow(
                title = stringResource(R.string.wallet_label_source_address),
                value = transaction.fromAddress,
                isLink = true,
                context = context
            )
        }
    }
}
