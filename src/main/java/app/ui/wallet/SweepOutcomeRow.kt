package app.ui.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chain.SweepOutcome
import io.calmetia.R

/**
 * One outcome of a sweep ([app.hub.ThreadListItems] kind 2, the recovery's completed list): the profile's account,
 * the amount, the fee and the transaction id, or why it failed. [others] is the list's whole other part, unused here.
 */
@Composable
internal fun showSweepOutcome(outcome: SweepOutcome, others: List<*>) {
    Text(outcome.profile.name, style = MaterialTheme.typography.titleSmall)
    Text(stringResource(R.string.wallet_label_amounts) + ": " + "%.8f DGB".format(outcome.sweptSat / 1e8))
    outcome.feeSat?.let { Text(stringResource(R.string.send_confirm_fee) + ": " + "%.8f DGB".format(it / 1e8)) }
    Text(outcome.txid?.let { stringResource(R.string.wallet_label_transaction_id) + ": " + it } ?: outcome.failureReason.orEmpty())
    HorizontalDivider(Modifier.padding(top = 8.dp))
}
