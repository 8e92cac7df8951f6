/*
 * Composables for showing wallet assets and text formatters for token amounts. The display side
 * draws a labelled value, a circular letter avatar that an asset image may cover, and a
 * full-screen dialog of that image. The avatar and the dialog each look up the image with
 * assetImageModel(id), remembered per id, and a null result means no image. The formatter side
 * turns a TokenAmount's integer units and decimal count into a decimal string, followed by the
 * amount's label or a plural name whose quantity comes from pluralQuantity.
 */
package app.ui.wallet

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import model.WalletStateReady
import security.rememberBiometricGate
import send.SendStep
import send.TokenAmount
import status.TxStore
import theme.BrandAccent
import theme.BrandPrimary
import theme.ErrorRed
import theme.FailureRed
import theme.SuccessGreen
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Draws the title as a small muted label with the value below it in medium weight, padded 5dp
 * above and below across the full width.
 */
@Composable
fun showTitleAndValue(title: String, value: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
    ) {
        Text(
            title,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Text(
            value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
        )
    }
}


/**
 * The circle is filled with the colour at 18% alpha and ringed at 50% alpha, while the letter uses
 * the full colour.
 */
@Composable
fun showLetterAvatar(id: String, letter: Char, color: Color, size: Dp, modifier: Modifier = Modifier) {
    // Keyed on id, so the lookup runs again only when the id changes, not on every recomposition.
    val imageModel = remember(id) { assetImageModel(id) }
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color.copy(alpha = 0.18f))
            .border(1.5.dp, color.copy(alpha = 0.5f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            letter.toString(),
            color = color,
            style = MaterialTheme.typography.titleLarge.copy(
                fontSize = if (size >= 64.dp) 28.sp else 22.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        // The image, when there is one, covers the letter.
        if (imageModel != null) {
            AsyncImage(
                model = imageModel,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Tapping anywhere on the image area closes the dialog, and so does any request that reaches
 * onDismissRequest.
 */
@Composable
fun AssetImage(id: String, onDismiss: () -> Unit) {
    // Without an image for this id there is nothing to show.
    val imageModel = remember(id) { assetImageModel(id) } ?: return
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = imageModel,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}


// ─── Formatters ─────────────────────────────────────────────

@Composable
fun formatAmount(amount: TokenAmount): String {
    val decimals = amount.decimals
    val units = amount.units
    val value = if (decimals <= 0) units.toString()
    else {
        // Left-padding with zeros keeps at least one integer digit, so units 5 with 3 decimals
        // becomes "0005", then "0.005".
        val raw = units.toString().padStart(decimals + 1, '0')
        // The last `decimals` characters are the fraction, so units 12345 with 2 decimals splits
        // at 3 into "123" and "45". Trailing zeros are kept, so 100 with 2 decimals gives "1.00".
        val split = raw.length - decimals
        val intPart = raw.substring(0, split)
        val decPart = raw.substring(split)
        "$intPart.$decPart"
    }
    // A label on the amount takes precedence. Otherwise the plural form is chosen from the
    // whole-unit count, not from the raw units.
    val name = amount.label ?: pluralStringResource(2131689473, pluralQuantity(decimals, units))
    return "$value $name"
}

/**
 * Counts whole units for plural selection by dropping the fraction through integer division. For
 * example, units 2500 with 3 decimals gives 2. Negative units count as 0, and at most 18 divisions
 * are applied.
 */
fun pluralQuantity(decimals: Int, units: Long): Int {
    var whole = units.coerceAtLeast(0L)
    repeat(decimals.coerceIn(0, 18)) { whole /= 10L }
    // Values beyond the Int range are folded into 1,000,000..1,999,999.
    return (if (whole > Int.MAX_VALUE) whole % 1000000L + 1000000L else whole).toInt()
}

