/*
 * Runs the PIN wipe step without cancellation and turns its WipeReport into an error event on the
 * settings view model. On the first run invokeSuspend saves ProfileState and the view model's
 * context into fields, sets the resume label, and starts PinWipeCoroutine under NonCancellable. If
 * that suspends, the resumed call restores both values from the fields and takes the report from
 * the result. Either path ends in handleResult, which asks ProfileState whether the report means
 * the profile was wiped and sets errorMutable to an ErrorState or to NoErrorEvent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import android.content.Context
import app.calmetia.ui.onProfileWiped
import app.language.LanguageHelper
import app.startup.ProfileState
import app.wallet2.PinWipeCoroutine
import app.wallet2.WipeReport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs [PinWipeCoroutine] without cancellation and publishes an error event
 * when the resulting [WipeReport] means the profile was wiped.
 */
class LoadSyncStateCoroutine(
    private val viewModel: SettingsViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Kept in a field, together with profileState, because locals do not survive returning the
     * sentinel; the resume branch reads both back with !!, so they must be set before resumeLabel
     * becomes 1.
     */
    private var context: Context? = null
    private var resumeLabel: Int = 0
    private var profileState: ProfileState? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return LoadSyncStateCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CoroutineScope, completion as Continuation<*>) as LoadSyncStateCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspendedSentinel = COROUTINE_SUSPENDED

        val context: Context
        val profileState: ProfileState
        val report: Any?

        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val ctx = this.context!!
            val sr = this.profileState!!
            result.throwOnFailure()
            context = ctx
            profileState = sr
            // On resume the wipe's output arrives as the success value of result; a failure has
            // already been rethrown by the line above.
            report = result.getOrNull()
        } else {
            result.throwOnFailure()
            val sr = ProfileState
            val ctx = viewModel.context
            this.profileState = sr
            this.context = ctx
            resumeLabel = 1

            val wipeMgr = viewModel.wipeManager
            val pinMgr = viewModel.pinManager

            @Suppress("UNCHECKED_CAST")
            val wipe: suspend () -> Any? = {
                withContext(
                    NonCancellable,
                    PinWipeCoroutine(wipeMgr, pinMgr, null) as suspend CoroutineScope.() -> Any?,
                )
            }
            val g = wipe.startCoroutineUninterceptedOrReturn(this)

            // Suspended: the wipe resumes this coroutine later through invokeSuspend with label 1.
            if (g === coroutineSuspendedSentinel) {
                return coroutineSuspendedSentinel
            }
            context = ctx
            profileState = sr
            report = g
        }

        return handleResult(ctx = context, profileState = profileState, result = report)
    }

    private fun handleResult(ctx: Context, profileState: ProfileState, result: Any?): Any? {
        // The cast throws ClassCastException if the wipe produced anything other than a
        // WipeReport, including null.
        val r = result as WipeReport
        // When wiped, the localized message is published as an ErrorState before onProfileWiped
        // runs; otherwise NoErrorEvent replaces whatever error value was there before.
        if (profileState.isWiped(ctx, r)) {
            val string = LanguageHelper.localizedContext(viewModel.context).getString(2131821576)
            val errorState = ErrorState(string)
            viewModel.errorMutable.value = errorState
            onProfileWiped(viewModel.context)
        } else {
            viewModel.errorMutable.value = NoErrorEvent
        }
        return Unit
    }
}
