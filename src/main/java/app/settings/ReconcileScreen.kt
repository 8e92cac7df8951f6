/*
 * Runs one chain reconciliation pass at a time and reports its outcome. The screen keeps one
 * ChainReconciler over the activity's node client and collects its chainProgress for the stage
 * text and the progress bar. Two screen states steer the rest. The running state blocks a second
 * start and shows the progress row. The added state holds the count from the last finished pass
 * and gates the result card. A pass starts from the button, or from the effect when autostart is
 * set. When a pass ends, ReconcileStatus.lastAttemptFailed is set from the reconciler's
 * coverageComplete.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.node.ChainReconciler
import io.calmetia.MainActivity
import io.calmetia.R
import kotlinx.coroutines.launch
import reconcile.ReconcileStatus

/**
 * "settings_reconcile", written where the tree has no screen for it: a pass of [ChainReconciler] against the own node
 * (the endpoint the own-node settings store), started by the button or at once with [autostart]; its progress, then how
 * many transactions were added under the tree's result titles. Each pass's outcome goes to [ReconcileStatus], which
 * the start's ReconcileTask keeps.
 */
@Composable
fun ReconcileScreen(navController: NavHostController, autostart: Boolean) {
    val context = LocalContext.current
    // Remembered, so the pass, its progress flow and the coverageComplete read after it all come
    // from one instance across recompositions; the cast requires the context to be MainActivity.
    val reconciler = remember { ChainReconciler((context as MainActivity).dgbNodeClient, null, context) }
    val progress = reconciler.chainProgress.collectAsState()
    val running = remember { mutableStateOf(false) }
    val added = remember { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()
    val start = {
        if (!running.value) {
            running.value = true
            // Clearing the count hides the previous result card while the new pass runs.
            added.value = null
            scope.launch {
                // A pass that throws counts as 0 added, so the result card still appears, under
                // the done title.
                added.value = runCatching { reconciler() }.getOrDefault(0)
                // The flag follows coverage, not the count: a pass that added 3 transactions but
                // did not cover the chain is still marked failed.
                ReconcileStatus.lastAttemptFailed.value = !reconciler.coverageComplete
                running.value = false
            }
        }
    }
    // Keyed on autostart, so the pass starts on first composition when it is true, and not again
    // on recomposition.
    LaunchedEffect(autostart) { if (autostart) start() }
    Scaffold(topBar = { SettingsTopBar(navController, stringResource(R.string.settings_reconcile)) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item {
                SettingsCategory(stringResource(R.string.settings_reconcile_desc)) {
                    SettingsItemRow(Icons.Filled.Refresh, Color(0xFF42A5F5), stringResource(R.string.reconcile_start),
                        if (running.value) progress.value.stage else null, { start() })
                    if (running.value) {
                        LinearProgressIndicator(progress = { progress.value.progress },
                            modifier = Modifier.fillMaxWidth().padding(16.dp))
                    }
                }
            }
            // Until a pass has finished, the count is null and the builder returns before the
            // result item, so only the start card shows.
            val count = added.value ?: return@LazyColumn
            item {
                // Any count above zero picks the recovered title; 0 picks the done title.
                SettingsCategory(stringResource(if (count > 0) R.string.reconcile_recovered_title else R.string.reconcile_done_title)) {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.reconcile_added, count))
                        // Read from the reconciler at composition time, so the warning matches the
                        // pass that produced this count.
                        if (!reconciler.coverageComplete) {
                            Text(stringResource(R.string.reconcile_incomplete), color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
