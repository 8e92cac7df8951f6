package io.calmetia.ui.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/** The display screen's exchange-rate card ([app.hub.ExchangeRateContent]), written from its call. */
object ExchangeRateCards {
    /** One DGB in the display currency [code] at [rate], with the rate's [source] and the time it was [updatedAt]. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ExchangeRateCard(code: String, rate: Double, source: String, updatedAt: Long, modifier: Modifier, composer: Composer, changed: Int) {
        val tag = code.uppercase(Locale.US)
        // A missing rate (0.0) shows as unknown, as the wallet tab's fiat line does.
        val value = if (rate > 0.0) BigDecimal.valueOf(rate).stripTrailingZeros().toPlainString() else "--"
        val updated = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(updatedAt))
        val body: @Composable () -> Unit = {
            Card(modifier) {
                Column(Modifier.padding(16.dp)) {
                    Text("1 DGB = $value $tag", style = MaterialTheme.typography.titleMedium)
                    Text("$source \u00b7 $updated", color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        (body as Any as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
