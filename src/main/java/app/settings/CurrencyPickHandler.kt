/*
 * Acts as a one-argument callback with two behaviours, chosen by which constructor built it. Kind
 * 1 takes entered text and launches a SetResultOrToast coroutine in the stored scope. Kind 0 takes
 * a WalletViewModel.DisplayCurrency, saves its name to shared preferences, sets selectedState to
 * it, clears savingState and writes a formatted message into the target state.
 */
package app.settings

import android.content.Context
import app.util.AppUtils
import app.wallet.SetResultOrToast
import io.calmetia.ui.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import y0.W_2

/**
 * Kind 0 stores a picked display currency and updates the states;
 * kind 1 launches [SetResultOrToast] for the given text.
 */
internal class CurrencyPickHandler : Function1<Any?, Any?> {
    private val kind: Int
    /**
     * Holds a CoroutineScope when kind is 1 and a W_2 when kind is 0, and invoke casts it by kind,
     * so the two constructors must stay matched to their branches.
     */
    private val target: Any
    private val context: Context
    private val messageFormat: String
    private val selectedState: W_2
    private val savingState: W_2

    constructor(
        scope: CoroutineScope,
        context: Context,
        messageFormat: String,
        selectedState: W_2,
        savingState: W_2,
    ) {
        this.kind = 1
        this.target = scope
        this.context = context
        this.messageFormat = messageFormat
        this.selectedState = selectedState
        this.savingState = savingState
    }

    constructor(
        context: Context,
        messageFormat: String,
        selectedState: W_2,
        savingState: W_2,
        target: W_2,
    ) {
        this.kind = 0
        this.context = context
        this.messageFormat = messageFormat
        this.selectedState = selectedState
        this.savingState = savingState
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        if (kind == 1) {
            val entered = p1 as String?
            val scope = target as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = SetResultOrToast(entered, context, messageFormat, selectedState, savingState, null) as suspend CoroutineScope.() -> Unit)
            return Unit
        } else {
            val selectedCurrency = p1 as WalletViewModel.DisplayCurrency
            try {
                // The preferences file name depends on AppUtils.testnetSuffix(context). Mode 0 is
                // Context.MODE_PRIVATE, and apply() writes asynchronously.
                val scopedPrefsKey = "dgb_sync_data" + AppUtils.testnetSuffix(context)
                val prefs = context.getSharedPreferences(scopedPrefsKey, 0)
                prefs.edit().putString("display_currency", selectedCurrency.name).apply()
            } catch (e: Throwable) {
                // Saving the choice is best effort
            }
            selectedState.value = selectedCurrency
            savingState.value = false
            // messageFormat needs a specifier for the currency name; for example "Currency set to
            // %s" with name USD gives "Currency set to USD".
            val toastMsg = String.format(messageFormat, selectedCurrency.name)
            (target as W_2).value = toastMsg
            return Unit
        }
    }
}
