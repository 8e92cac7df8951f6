/*
 * Shows a web page in a WebView that is cached in a top-level variable so it outlives
 * recomposition, optionally behind a warning dialog. showVerification reads the gate to choose
 * between showWarningDialog and showWebContent, and confirming the dialog clears the gate.
 * showWebContent reuses or builds the view and routes every link the page tries to open through
 * onSuppressUri. That callback is a mode-0 TransformingCallback, which sets uriIntercepted before
 * passing the Uri to onUri. The cached view is released only when the host lifecycle is destroyed.
 */
package app.ui.screens

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import app.R
import dagger.hilt.android.EntryPointAccessors

// Kept across compositions so a loaded page is reused
var webView: WebView? = null

/**
 * Set to true by the mode-0 callback each time a navigation Uri is forwarded.
 */
@Volatile
var uriIntercepted = false

@Volatile
var lastUrl: String? = null

/**
 * When true, the warning dialog is skipped even if Tor is enabled.
 */
@Volatile
var suppressed = false

// Receives URIs from the WebView; replaced on every composition of showWebContent
@Volatile
var onSuppressUri: (Uri) -> Unit = {}

@Composable
fun showVerification(onUri: (Uri) -> Unit, url: String = "https://assets.example", onDismiss: () -> Unit) {
    val context = LocalContext.current

    // Remembered, so the Tor manager is queried once when this call enters composition, not on
    // every recomposition.
    val torEnabled = remember {
        val applicationContext = context.applicationContext
        EntryPointAccessors.fromApplication(applicationContext, WebViewEntryPoint::class.java)
            .torManager()
            .isEnabled()
    }

    val gate = remember {
        // Tor enabled and suppressed false gives true, so the dialog shows first; any other
        // combination goes straight to the web content.
        mutableStateOf(torEnabled && !suppressed)
    }

    if (gate.value) {
        showWarningDialog(
            onConfirm = { gate.value = false },
            onDismiss = { onDismiss() }
        )
    } else {
        showWebContent(onUri, url)
    }
}

@Composable
fun showWebContent(onUri: (Uri) -> Unit, url: String) {
    val context = LocalContext.current

    // ---------- hoisted state ----------
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val loading = remember { mutableStateOf(webView == null) }

    @Suppress("UNCHECKED_CAST")
    val uriCallback = remember(onUri) { TransformingCallback(0, onUri as (Any?) -> Unit) }
    // Reassigned on every composition because the long-lived WebViewClient reads this global, so
    // it always calls the latest onUri.
    onSuppressUri = uriCallback

    // Picks up a view cached by an earlier composition on first entry.
    LaunchedEffect(Unit) {
        webView?.let {
            webViewState.value = it
            loading.value = false
        }
    }

    // The cached view holds its Activity context, so it is released once its host is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        onDispose {
            // Disposal also happens when the key changes or the screen leaves composition; only a
            // destroyed host frees the view, so other disposals keep it cached.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                webView?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                    it.destroy()
                }
                webView = null
            }
        }
    }

    val canGoBack = webViewState.value?.canGoBack() ?: false

    // ---------- Back action handler ----------
    BackHandler(canGoBack) {
        webViewState.value?.goBack()
    }
    // ---------- WebView + loading spinner ----------

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        AndroidView(
            factory = { ctx ->
                val view = webView ?: WebView(ctx).apply {
                    webViewClient = object : WebViewClient() {
                        // Returning true cancels the WebView's own load, so the page never
                        // navigates and each link is handed to onSuppressUri instead.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            onSuppressUri(request.url)
                            return true
                        }

                        override fun onPageFinished(view: WebView, loadedUrl: String) {
                            loading.value = false
                        }
                    }
                    // Runs only when a new view is built; a reused view keeps the page it already
                    // has.
                    loadUrl(url)
                }
                // A cached view may still be attached to a previous container
                (view.parent as? ViewGroup)?.removeView(view)
                webView = view
                webViewState.value = view
                view
            },
            modifier = Modifier.fillMaxSize()
        )
        // The spinner sits on top of the view until onPageFinished sets loading to false.
        if (loading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}

@Composable
fun showWarningDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside and Cancel both call onDismiss; only Continue clears the gate.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.webview_warning_continue))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.webview_warning_cancel))
            }
        },
        title = {
            Text(stringResource(R.string.webview_warning_title))
        },
        text = {
            Text(stringResource(R.string.webview_warning_message))
        }
    )
}
