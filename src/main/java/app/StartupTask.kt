package app

import app.startup.AutoLockStarter
import io.calmetia.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** MainActivity's start work: the wallet config check, then the auto-lock watch. */
class StartupTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.checkWalletConfig()
        scope.launch { AutoLockStarter(activity).run() }
    }
}
