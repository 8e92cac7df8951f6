/*
 * Shows a modal bottom sheet that lists every WalletViewModel.DisplayCurrency value as a
 * two-column grid of cards, each with the constant's name and a localized display name. Tapping a
 * card only passes that value to onSelect. The sheet never closes itself on a tap, and onDismiss
 * is called only when the sheet asks to be dismissed. getDisplayName looks up a name in
 * java.util.Currency for the default locale. It falls back to the enum's label when the lookup
 * throws or returns nothing better than the code itself.
 */
package app.calmetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.calmetia.ui.wallet.WalletViewModel
import java.util.Currency
import java.util.Locale
import theme.SoftGreen
import u0.p

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CurrencyPicker(
    selected: WalletViewModel.DisplayCurrency,
    onSelect: (WalletViewModel.DisplayCurrency) -> Unit,
    onDismiss: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = androidx.compose.ui.graphics.Color(MaterialTheme.colorScheme.p.toULong()),
    ) {
        Column(modifier = Modifier.padding(horizontal = 10.dp)) {
            Text("Currency", style = AppTheme.type.h4, color = AppTheme.colors.textPrimary, modifier = Modifier.padding(16.dp))
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Cards follow enum declaration order. The selected flag compares enum constants,
                // and selected is one of these values, so exactly one card is highlighted.
                items(WalletViewModel.DisplayCurrency.values().toList()) { option ->
                    ToolboxCard(
                        modifier = Modifier.fillMaxWidth(),
                        selected = option == selected,
                        onClick = { onSelect(option) },
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                                Text(
                                    option.name,
                                    style = AppTheme.type.bodySmall.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
                                    color = SoftGreen,
                                )
                                // The second line can differ from option.name only when
                                // getDisplayName finds a localized name or falls back to a label
                                // that differs from the name.
                                Text(
                                    getDisplayName(option),
                                    style = AppTheme.type.bodySmall.copy(fontSize = 13.sp, fontWeight = FontWeight.Medium),
                                    color = AppTheme.colors.textSecondary,
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Currency.getInstance accepts only ISO 4217 codes. For example, a constant named "USD" under an
 * English default locale yields "US Dollar", while a constant that isn't a valid code makes
 * getInstance throw and the label is returned.
 */
fun getDisplayName(currency: WalletViewModel.DisplayCurrency): String {
    return try {
        val name = java.util.Currency.getInstance(currency.name).getDisplayName(Locale.getDefault())
        // When the JDK has no localized name, getDisplayName returns the code itself. Comparing
        // against currency.name catches that case, so the card shows the label instead of
        // repeating the code shown above it.
        if (name.isBlank() || name == currency.name) currency.label else name
    } catch (_: Throwable) {
        currency.label
    }
}
