/*
 * Shows a Digi-ID sign-in request for confirmation and drives it through the view model's two
 * flows. The URI is parsed into the pending request, which also resets the state to idle. The body
 * then checks the state before the request: a spinner while signing, the result once done, an
 * error when parsing failed or no request is pending, and otherwise the request with Sign in and
 * Cancel. Done must be tested before the pending check, because confirm clears the pending request
 * when signing ends.
 */
package app.jalvinix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.wallet.PasteAndOpenAction

/**
 * "jalvinix_confirm/{uri}": a Digi-ID sign-in request, scanned or opened as a link, shown for confirmation; Sign in
 * signs it through [JalviNixViewModel] (JalviNixService), Cancel (PasteAndOpenAction kind 7) drops it and goes back. Written from its callers: the
 * tree has no confirm screen.
 */
@Composable
fun JalviNixConfirmScreen(navController: NavHostController, uri: String, viewModel: JalviNixViewModel) {
    // Keyed on uri, so the parse runs once per URI rather than on every recomposition; a false
    // result marks the screen invalid even when an older request is still pending.
    val valid = remember(uri) { viewModel.setRequest(uri) }
    val request by viewModel.pendingRequest.collectAsState()
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text("Digi-ID sign-in", style = MaterialTheme.typography.titleLarge)
        }
        // Local copies of the delegated values let the is-check below smart-cast current to Done.
        val current = state
        val pending = request
        if (current == JalviNixState.Signing) {
            CircularProgressIndicator()
        } else if (current is JalviNixState.Done) {
            Text(if (current.success) "Signed in to ${current.domain}" else "Sign-in to ${current.domain} failed")
            Button(onClick = { navController.popBackStack() }, Modifier.fillMaxWidth()) { Text("Done") }
        } else if (!valid || pending == null) {
            Text("This is not a valid Digi-ID request.", color = MaterialTheme.colorScheme.error)
        } else {
            Text(pending.domain, style = MaterialTheme.typography.headlineSmall)
            Text("wants you to sign in with your wallet's Digi-ID.")
            Text(pending.callbackUrl, style = MaterialTheme.typography.bodySmall)
            // Only a warning: Sign in stays available over http.
            if (pending.isUnsecure) Text("This site uses an unsecured (http) connection.", color = MaterialTheme.colorScheme.error)
            // confirm ignores taps while a sign-in runs, though this branch is not shown during
            // signing anyway.
            Button(onClick = { viewModel.confirm() }, Modifier.fillMaxWidth()) { Text("Sign in") }
            val back: () -> Unit = { navController.popBackStack() }
            // The tree's Cancel: back to idle, the request dropped, the shown result cleared, then back.
            val cancel = remember { PasteAndOpenAction(viewModel, back, mutableStateOf<Any?>(null), 7) }
            // remember has no keys, so cancel keeps the view model and back lambda from the first
            // composition.
            OutlinedButton(onClick = cancel, Modifier.fillMaxWidth()) { Text("Cancel") }
        }
    }
}
