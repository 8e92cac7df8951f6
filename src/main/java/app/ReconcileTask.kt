package app

import android.content.Context
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import reconcile.ReconcileStatus

/** Keeps the reconcile outcome on disk: each new value of [ReconcileStatus.lastAttemptFailed] goes where onCreate reads it. */
class ReconcileTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        val prefs = context.getSharedPreferences("dgb_reconcile" + F.e_2.R(context), Context.MODE_PRIVATE)
        ReconcileStatus.lastAttemptFailed.drop(1).collect { prefs.edit().putBoolean("last_attempt_failed", it).apply() }
    }
}
