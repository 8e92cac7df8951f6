/*
 * Runs the bodies of many small no-argument UI callbacks from one class, choosing the body by an
 * integer tag and reading its inputs from the two captured values. Some tags act inline: they
 * write Compose state, invoke a captured callback, launch a coroutine, clear shared preferences or
 * query the native bridge. Other tags build a dedicated action class with the same first, tag and
 * second and return that object's result. Which cast succeeds depends entirely on the tag, so a
 * caller must pair each tag with values of the types its branch expects or the call fails with a
 * ClassCastException.
 */
package app.jalvinix.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.system.Os
import android.system.OsConstants
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.chain.AddressOk
import app.chain.ExternalDestination
import app.chain.ExternalTarget
import app.chain.NoChangePolicy
import app.chat.Channel
import app.chat.ChatCache
import app.chat.ChatMessage
import app.chat.ForumThread
import app.data.TransactionRepository
import app.destination.Destination
import app.hub.ChannelSelection
import app.hub.ChatViewModel
import app.hub.ForumChannel
import app.hub.HubHome
import app.hub.ReloadStatusJob
import app.hub.SuccessState
import app.hub.ThreadSelection
import app.hub.api.AuthRepository
import app.hub.api.HubTokenStore
import app.hub.api.TokenStoreAction
import app.nav.NavEntry
import app.nav.NavLambdas
import app.nav.NavOptionsAction
import app.network.NetworkPrefs
import app.prefs.PrefsCleaner
import app.recovery.ErrorOutcome
import app.recovery.FindingsOutcome
import app.recovery.RecoveryLambdas
import app.recovery.RecoveryViewModel
import app.recovery.SweepAndReport
import app.recovery.Sweeping
import app.report.QueryParamFormatter
import app.resolve.DestinationResolver
import app.ui.host.ViewHost
import app.ui.wallet.ScreenController
import app.uri.Amount
import app.uri.SyncFrontier
import app.uri.UriUtils
import app.util.AppUtils
import app.wallet.SendViewModel
import app.wallet.StringEventHandler
import dagger.Lazy
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.TransactionEntity
import kotlinx.coroutines.launch

/**
 * Shared body of the small no-argument lambdas; [tag] selects which one runs on the captured
 * [first] and [second] values.
 */
class ActionRunner(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    /**
     * Fixes the tag at 21, so invoking dispatches to BugReportAction with the context as first and
     * syncState as second.
     */
    constructor(context: Context, host: ViewHost, syncState: MutableState<Any?>) : this(context, 21, syncState)

    /**
     * Fixes the tag at 16 and swaps the order: the error state becomes first and the input state
     * becomes second.
     */
    constructor(input: MutableState<Any?>, error: MutableState<Any?>) : this(error, 16, input)

    /**
     * Side-effect branches return Unit; tags 17, 27, 28 and the fallback return a value, and every
     * tag from 0 to 28 has its own branch, so only tags outside that range reach else.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val gameState = second as MutableState<GameState>

                val highScore = gameState.value.highScore

                // The offset is converted with toInt before it is handed to the four-argument
                // callback, which receives ints or nulls.
                val scrollOffset = gameState.value.scrollOffset.toInt()

                val score = gameState.value.score

                val lives = gameState.value.lives

                (first as (Int?, Int?, Int?, Int?) -> Any?).invoke(highScore, scrollOffset, score, lives)

                return Unit
            }

            // The controller is dismissed before the callback runs, so the callback sees the
            // screen already closed.
            1 -> {
                (first as ScreenController).dismiss()
                (second as () -> Any?).invoke()

                return Unit
            }

            // Tags 2 and 25 share this delegate, and 19 and 20 share another; each delegate
            // receives the tag and can tell the cases apart from it.
            2 -> return ScanAndExplorerActions(first, tag, second)()

            3 -> return ReleasePageAction(first, tag, second)()

            4 -> {
                val author = (second as ChatMessage).author

                (first as (Any?) -> Any?).invoke(author)

                return Unit
            }

            5 -> {
                val id = (second as Channel).id

                (first as (Any?) -> Any?).invoke(id)

                return Unit
            }

            6 -> {
                (second as MutableState<Any?>).value = first as ChannelSelection

                return Unit
            }

            7 -> {
                (first as (Any?) -> Any?).invoke(second as ForumChannel)

                return Unit
            }

            8 -> {
                (second as MutableState<Any?>).value = first as ThreadSelection

                return Unit
            }

            // The flag is cleared before the callback runs, so the callback cannot observe it
            // still set.
            9 -> {
                (second as MutableState<Boolean>).value = false

                (first as () -> Any?).invoke()

                return Unit
            }

            10 -> return app.hub.ThreadReloadAction(first, tag, second)()

            11 -> return app.hub.AutoRefreshToggle(first, tag, second)()

            12 -> {
                val viewModel = first as ChatViewModel

                // The screen is switched back to the hub home before the trailing callback runs.
                viewModel.screen.value = HubHome

                (second as () -> Any?).invoke()

                return Unit
            }

            13 -> {
                val thread = (second as SuccessState).result.thread

                val viewModel = first as ChatViewModel

                // The reload runs in the ViewModel's scope, so it is cancelled when that ViewModel
                // is cleared.
                viewModel.viewModelScope.launch(block = ReloadStatusJob(viewModel, thread.id, null))

                return Unit
            }

            14, 22, 23, 24 -> return TabAndSendActions(first, tag, second)()

            15 -> return AssetScanAction(first, tag, second)()

            16 -> {
                val input = second as MutableState<String>

                // Input is trimmed only when it is non-empty: "  ab " becomes "ab" and clears the
                // error, whitespace-only input becomes "" and also clears it, and empty input
                // leaves the error untouched.
                if (input.value.isNotEmpty()) {
                    input.value = input.value.trim()

                    (first as MutableState<Any?>).value = null
                }

                return Unit
            }

            17 -> {
                // This is float division, for example 2 of 5 entries gives 0.4; an empty list
                // yields Infinity, or NaN when the index is also 0, rather than throwing.
                return (second as IntState).intValue.toFloat() / (first as List<*>).size
            }

            18 -> return SweepConfirmAction(first, tag, second)()

            19 -> return SweepDestinationActions(first, tag, second)()

            20 -> return SweepDestinationActions(first, tag, second)()

            21 -> return BugReportAction(first, tag, second)()

            25 -> return ScanAndExplorerActions(first, tag, second)()

            26 -> return HubSignOutAction(first, tag, second)()

            27 -> {
                // Clears the named preferences and restores the old values if the commit fails.
                val context = (first as PrefsCleaner).context as Context

                val name = second as String

                val sharedPreferences = context.getSharedPreferences(name, 0)

                // The snapshot has to be taken before clear so that restore still has the previous
                // values if commit reports failure.
                val all = sharedPreferences.all

                val committed = sharedPreferences.edit().clear().commit()

                if (!committed) {
                    PrefsCleaner.restore(name, sharedPreferences, all)
                }

                return committed
            }

            28 -> {
                val hash = second as String

                // The repository is only type-checked here; the lookup itself goes straight to the
                // native bridge.
                first as TransactionRepository

                // Any Throwable from the native call, including errors, is turned into a null
                // result.
                return try {
                    NativeBridge.getTransactionInputsForHash(hash)
                } catch (e: Throwable) {
                    null
                }
            }

            else -> {
                // The string is written under a fixed key with commit, so the write is synchronous
                // and the Boolean result reports whether it succeeded.
                return (first as HubTokenStore).preferences().edit().putString("dgb_jwt", second as String).commit()
            }
        }
    }
}
