/*
 * Interprets one untyped argument according to the arity fixed at construction, so one class can
 * stand in for many small lambdas. Navigation arities configure a NavOptionsBuilder, and each
 * pop-up-to arity builds a second NavCallbacks whose arity marks the PopUpToBuilder inclusive.
 * Other arities return a fade ContentTransform, set a semantics key, or forward to NativeBridge
 * checks. Any arity not listed lowercases a String.
 */
package app.destination

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.model.TransferData
import app.validation.FieldChecks
import io.calmetia.core.bridge.NativeBridge
import java.util.Locale

/**
 * Small navigation, transition and validation callbacks selected by [arity].
 */
class NavCallbacks(
    private val arity: Int,
) : (Any?) -> Any? {
    /**
     * Invokes the wrapped function.
     */
    override fun invoke(value: Any?): Any? = when (arity) {
        0 -> {
            (value as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        // Arities 1 and 2 differ only in which inclusive arity they nest. Both clear back to
        // destination id 0, removing it too, then open single-top; WalletStateRouter reaches
        // unlock with arity 1 and onboarding with arity 2.
        1 -> {
            (value as NavOptionsBuilder).popUpTo(0) { NavCallbacks(3)(this) }
            value.launchSingleTop = true
            Unit
        }
        2 -> {
            (value as NavOptionsBuilder).popUpTo(0) { NavCallbacks(4)(this) }
            value.launchSingleTop = true
            Unit
        }
        // Each arity here casts to PopUpToBuilder, so passing any other receiver throws
        // ClassCastException.
        3, 4, 10, 12, 14, 16, 18, 20, 23 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        5 -> {
            (value as NavOptionsBuilder).popUpTo("seed_verify") { NavCallbacks(6)(this) }
            Unit
        }
        6, 7 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        8, 15 -> {
            // The argument is ignored, and the result is the ContentTransform itself rather than
            // Unit.
            fadeIn() togetherWith fadeOut()
        }
        9 -> {
            (value as NavOptionsBuilder).popUpTo("onboarding") { NavCallbacks(7)(this) }
            Unit
        }
        11 -> {
            (value as NavOptionsBuilder).popUpTo("onboarding") { NavCallbacks(12)(this) }
            Unit
        }
        13 -> {
            (value as NavOptionsBuilder).popUpTo("seed_display/{wordCount}") { NavCallbacks(14)(this) }
            Unit
        }
        17 -> {
            (value as NavOptionsBuilder).popUpTo(0) { NavCallbacks(18)(this) }
            Unit
        }
        19 -> {
            (value as NavOptionsBuilder).popUpTo("unlock") { NavCallbacks(20)(this) }
            Unit
        }
        21 -> {
            (value as NavOptionsBuilder).popUpTo(0) { NavCallbacks(16)(this) }
            Unit
        }
        22 -> {
            (value as NavOptionsBuilder).popUpTo(0) { NavCallbacks(23)(this) }
            Unit
        }
        24 -> {
            (value as SemanticsPropertyReceiver)[q1.r_2.C] = Unit
            Unit
        }
        25, 26 -> {
            NativeBridge.isValidAddress(value as String)
        }
        27 -> {
            NativeBridge.isAssetTransaction(value as ByteArray)
        }
        28 -> {
            // Arity 26 is handed on as the address-check callback.
            s0.d_2.k(value as TransferData, FieldChecks(2), NavCallbacks(26))
        }
        else -> (value as String).lowercase(Locale.ROOT)
    }
}
