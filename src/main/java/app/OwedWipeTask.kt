package app

import app.wallet2.PinWipeCoroutine
import app.wallet2.WipeReport
import io.calmetia.MainActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** The wipe owed at launch: [PinWipeCoroutine] over the activity's managers; [Result.alreadyRan] marks a second run in one process. */
class OwedWipeTask(private val activity: MainActivity) : suspend (CoroutineScope) -> OwedWipeTask.Result {
    class Result(val report: WipeReport, @JvmField val alreadyRan: Boolean) {
        fun isComplete(): Boolean = report.isFullWipe
    }

    override suspend fun invoke(scope: CoroutineScope): Result {
        val alreadyRan = ran.getAndSet(true)
        return Result(PinWipeCoroutine(activity.walletManager, activity.pinManager)(scope), alreadyRan)
    }

    companion object {
        private val ran = AtomicBoolean(false)
    }
}
