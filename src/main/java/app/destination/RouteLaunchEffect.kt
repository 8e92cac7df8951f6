package app.destination

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.functions.Callback
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's route effect: opens the pending [route] handed to the NavHost (an empty one
 * is none) and then calls [onRoute] so the caller drops it. [isLoading] is set while it runs, so a
 * restart meanwhile does not open the route twice.
 */
class RouteLaunchEffect(
    private val route: String,
    private val onRoute: Callback,
    private val context: Context,
    private val navController: NavHostController,
    private val isLoading: MutableState<Boolean>,
    /** The compiled lambda's completion; a new effect starts without one. */
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (route.isEmpty() || isLoading.value) return
        isLoading.value = true
        try {
            navController.navigate(route) { NavCallbacks(0)(this) }
            onRoute()
        } finally {
            isLoading.value = false
        }
    }
}
