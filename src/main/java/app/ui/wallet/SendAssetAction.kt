/*
 * Holds a send confirmation's scope, context, repository, texts, view model and asset summary in
 * untyped fields. Invoking it casts them back, builds a SendAssetTask and launches it in the
 * stored coroutine scope, returning without waiting for the send. Each call launches a new task.
 */
package app.ui.wallet

import android.content.Context
import app.data.WalletRepository
import app.uri.AssetSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** SendFormAction's kind 1, moved verbatim: the asset send's confirmation launches [SendAssetTask]. */
class SendAssetAction : () -> Unit {
    val text: String
    val detail: Any?
    val holder: Any?
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val extra: Any?

    constructor(
        scope: CoroutineScope,
        context: Context,
        repository: WalletRepository,
        text: String,
        detail: String,
        viewModel: AssetViewModel,
        request: AssetSummary,
    ) {
        // The constructor fixes each field's real type, and invoke's casts depend on it. A field
        // holding any other type would make invoke throw ClassCastException.
        primary = scope
        secondary = context
        tertiary = repository
        this.text = text
        this.detail = detail
        holder = viewModel
        extra = request
    }

    override fun invoke() {
                val repository = tertiary as WalletRepository
                val viewModel = holder as AssetViewModel
                val request = extra as AssetSummary
                val context = secondary as Context
                val task = SendAssetTask(context, repository, text, detail as String, viewModel, request)
                (primary as CoroutineScope).launch(block = task)
    }
}
