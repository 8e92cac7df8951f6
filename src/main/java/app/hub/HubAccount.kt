package app.hub

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.hub.api.SelnoBexProfile
import app.startup.IdentitySessionEraser
import app.ui.screens.ActionButtonContent
import app.ui.wallet.HandleTextAction
import io.calmetia.MainActivity

/**
 * The hub tab's "Connect to SelnoBex": the tree names no click for it, so it opens the scanner, which reads the hub's
 * Digi-ID login code (the hub tab's route provides WalletActions kind 5; nothing outside it).
 */
val LocalHubConnect = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * The signed-in account on the hub tab: the handle field while the profile has none, and "Unlink SelnoBex Account",
 * whose dialog signs out through the program's IdentitySessionEraser (ActionRunner tag 26), then shows the tab signed out.
 */
@Composable
fun SignedInAccount(profile: SelnoBexProfile?, account: ChatViewModel2, chat: HubViewModel) {
    val unlinking = remember { mutableStateOf(false) }
    val eraser = (LocalContext.current as MainActivity).walletManager.identitySessions as IdentitySessionEraser
    if (profile != null && profile.handle == null) HandleInput(
        account.handleText.collectAsState().value, account.error.collectAsState().value,
        account.pendingItem.collectAsState().value, account.isRegistering.collectAsState().value,
        account.isLoading.collectAsState().value, null, { HandleTextAction(account, 5)(it) }, account::registerHandle,
        account::refreshState, { account.error.value = null },
    )
    OutlinedButton(onClick = { unlinking.value = true }, Modifier.padding(16.dp)) {
        ActionButtonContent(7).invoke(this, currentComposer, 0)
    }
    if (unlinking.value) AlertDialog(
        onDismissRequest = { unlinking.value = false },
        icon = { ForumSlot(13) },
        title = { ForumSlot(14) },
        text = { ForumSlot(15) },
        confirmButton = {
            TextButton(onClick = {
                unlinking.value = false
                eraser.actionRunner()
                account.refreshState()
                chat.refreshState()
            }) { ActionButtonContent(8).invoke(this, currentComposer, 0) }
        },
        dismissButton = { TextButton(onClick = { unlinking.value = false }) { ActionButtonContent(9).invoke(this, currentComposer, 0) } },
    )
}
