/*
 * Builds the display-currency settings screen and two reusable radio-option rows.
 * CurrencySettingsScreen reads the stored currency into remembered state once, on first
 * composition. While the sheet flag is true it shows CurrencyPicker, whose choice goes to a
 * CurrencySelectionHandler that is handed the selection, sheet-visibility and message states. A
 * non-null message is shown as a snackbar and then cleared. SelectableOptionRow and IconOptionRow
 * each draw a title, subtitle and RadioButton; the first supports a disabled state and makes the
 * whole row tappable, while the second reacts only to taps on the radio button.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calmetia.ui.CurrencyPicker
import app.support.AppColors
import app.util.AppUtils
import io.calmetia.ui.wallet.DisplayCurrencyResolver
import io.calmetia.ui.wallet.WalletViewModel

private val CURRENCY_OPTIONS = listOf("USD", "EUR", "GBP", "JPY", "AUD", "CAD", "CHF", "CNY", "KRW", "BRL", "MXN", "INR", "ZAR", "SEK", "NOK")

@Composable
fun CurrencySettingsScreen(navController: B2.M_2, vm: SettingsViewModel = hiltViewModel()) {
    // The string is resolved here in composition because the selection handler is built outside a
    // composable and cannot call stringResource itself.
    val selectionMessage = stringResource(2131820891)
    val context = LocalContext.current
    // Initial selection comes from the stored preference, falling back to the default currency.
    val selectedCurrency = remember {
        // A failed preference read becomes null instead of throwing, so the resolver chain below
        // still yields a currency.
        val stored = runCatching {
            context.getSharedPreferences("dgb_sync_data${AppUtils.testnetSuffix(context)}", 0)
                .getString("display_currency", null)
        }.getOrNull()
        // Falls back in order: the parsed stored value, then whatever the resolver returns for
        // null, then USD. This means a missing or unparseable preference never leaves the state
        // empty.
        mutableStateOf(
            DisplayCurrencyResolver.parseDisplayCurrency(stored)
                ?: DisplayCurrencyResolver.parseDisplayCurrency(null)
                ?: WalletViewModel.DisplayCurrency.USD
        )
    }
    val currencyThemeMode = remember { mutableStateOf(ThemeMode.DARK) }
    val showCurrencySheet = remember { mutableStateOf(false) }
    // Holds a pending snackbar message; null means there is nothing to show.
    val currencyToastMessage = remember { mutableStateOf(null as String?) }

    if (showCurrencySheet.value) {
        val current = selectedCurrency.value
        // The handler is rebuilt only when the context or the message text changes, so
        // recompositions triggered by the selection itself reuse the same instance.
        val onSelect = remember(context, selectionMessage) {
            CurrencySelectionHandler(context, selectionMessage, selectedCurrency, showCurrencySheet, currencyToastMessage)
        }
        // The dismiss lambda only hides the sheet and leaves the current selection unchanged.
        CurrencyPicker(current, onSelect, { showCurrencySheet.value = false })
    }

    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the message, so the effect restarts whenever a new message is set. showSnackbar
    // suspends until the snackbar is dismissed, and the message is cleared only after that.
    // Resetting to null lets the same text be shown again later, because the key moves from null
    // back to that text.
    LaunchedEffect(currencyToastMessage.value) {
        val message = currencyToastMessage.value
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            currencyToastMessage.value = null
        }
    }

    Scaffold(
        topBar = { SettingsTopBar(navController) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color(0xFF0A1628),
    ) { innerPadding ->
        CurrencySettingsContent(innerPadding, selectedCurrency, showCurrencySheet, currencyThemeMode)
    }
}

@Composable
fun SelectableOptionRow(title: String, subtitle: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // Disabled wins over selected: a disabled, selected row still gets the muted grey title.
    val titleColor = if (!enabled) Color(0xFF546E7A) else if (selected) Color.White else Color(0xFFB0BEC5)
    val subtitleColor = Color(if (enabled) 0xFF8899AA else 0xFF3D5066)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = titleColor,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = subtitle,
                color = subtitleColor,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        RadioButton(
            selected = selected,
            onClick = if (enabled) onClick else null,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(AppColors.Accent.toULong()),
                unselectedColor = if (enabled) Color(0xFF546E7A) else Color(0xFF2D3D52),
                disabledSelectedColor = Color(AppColors.Accent.toULong()),
                disabledUnselectedColor = Color(0xFF2D3D52),
            ),
        )
    }
}

@Composable
fun IconOptionRow(title: String, subtitle: String, icon: ImageVector, iconTint: Color, selected: Boolean, onClick: () -> Unit) {
    val spacing = 14.dp
    // Unlike SelectableOptionRow, the row itself has no clickable modifier; only the RadioButton
    // triggers onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(iconTint.copy(alpha = 0.15f), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The null content description marks the icon as decorative for accessibility; the
            // title text describes the option.
            Icon(icon, null, Modifier.size(22.dp), iconTint)
        }
        // The same 14 dp value is used for the row's vertical padding and for the gap between icon
        // and text.
        Spacer(Modifier.width(spacing))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = Color.White,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = subtitle,
                color = Color(0xFF8899AA),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(AppColors.Accent.toULong()),
                unselectedColor = Color(0xFF546E7A),
            ),
        )
    }
}
