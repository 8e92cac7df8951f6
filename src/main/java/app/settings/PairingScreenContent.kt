/*
 * Draws the pairing confirmation screen: a node icon, then the pending node's host and label, or
 * an unrecognized-code heading when there is none. Below that come an optional warning card, an
 * error card fed by errorMessage, and the confirm and dismiss buttons. Confirm is built by
 * AddressValidator from the same isLoading and errorMessage states. The pairing flow it starts can
 * therefore switch this screen to its spinner and put errors into it. While isLoading is true, a
 * progress indicator replaces both buttons.
 */
package app.settings
import app.support.AppColors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calmetia.ui.SpendAuthGate
import net.velbevan.OwnNodeUri
import app.ui.Navigator
import app.icons.getDnsIcon

/**
 * Apart from the remembered scroll and click handler, all state comes in from the caller as
 * parameters and MutableState objects.
 */
@Composable
fun PairingScreenContent(
    padding: PaddingValues,
    pendingPairing: OwnNodeUri?,
    showProgress: Boolean,
    navigator: Navigator,
    pairingController: SpendAuthGate,
    context: android.content.Context,
    hostPort: String,
    pairingCode: String,
    viewModel: SettingsViewModel,
    walletId: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    allowOverwrite: Boolean,
    errorMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>
) {
    val bgColor = MaterialTheme.colorScheme.background

    // The scaffold padding is applied before the background and scroll, and the 24dp padding after
    // them, so the scrolling content sits inside the insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(bgColor)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Icon(
            imageVector = getDnsIcon(),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = Color(AppColors.Accent.toULong())
        )
        Spacer(Modifier.height(16.dp))

        if (pendingPairing != null) {
            Text(
                pendingPairing.node.hostPort(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(Modifier.height(6.dp))
            Text(
                buildString {
                    // A null label gives the bare phrase. A blank label that is not null still
                    // gives an empty pair of quotes.
                    if (pendingPairing.label != null)
                        append("\"${pendingPairing.label}\" wants to be your own node")
                    else
                        append("wants to be your own node")
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            Text(
                "Unrecognized pairing code",
                color = Color(AppColors.Error.toULong()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
        }

        Spacer(Modifier.height(24.dp))

        // The warning card depends only on showProgress, so PairingWarningContent can be passed a
        // null pendingPairing.
        if (showProgress) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFFFA500).copy(alpha = 0.15f))
            ) {
                PairingWarningContent(pendingPairing, allowOverwrite)
            }
            Spacer(Modifier.height(16.dp))
        }

        // Reading the value here subscribes this composable to it. The local keeps the null check
        // and the use on one value.
        val error = errorMessage.value
        if (error != null) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color(AppColors.Error.toULong()).copy(alpha = 0.15f))
            ) {
                Obstacle(error)
            }
            Spacer(Modifier.height(16.dp))
        }

        Spacer(Modifier.height(8.dp))

        // Because isLoading is read during composition, the buttons swap for the spinner as soon
        // as the pairing flow changes it.
        if (isLoading.value) {
            CircularProgressIndicator(color = Color(AppColors.Accent.toULong()))
        } else {
            Button(
                onClick = remember(navigator, pairingController, context, hostPort, pairingCode, viewModel, walletId, onConfirm) {
                    AddressValidator(
                        navigator = navigator,
                        controller = pairingController,
                        context = context,
                        nodeId = hostPort,
                        nodeLabel = pairingCode,
                        viewModel = viewModel,
                        walletId = walletId,
                        onPaired = onConfirm,
                        loading = isLoading,
                        errorMsg = errorMessage
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(AppColors.Accent.toULong())),
                content = PairingButtonContent.confirm
            )

            Spacer(Modifier.height(12.dp))

            // Dismiss calls onDismiss directly, whether or not an error is showing.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                content = PairingButtonContent.dismiss
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}
