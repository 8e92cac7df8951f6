package app.ui.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.recovery.AssetRuleState
import io.calmetia.ui.wallet.WalletComposablesKt
import app.ui.screens.ActionButtonContent
import app.wallet.WalletScreens

// The button contents HomeCardsContent's cards hand their buttons, under the names its calls give
// them; their compiled holders exist nowhere. A composable lambda is taken as the function type the
// compiled call passes through Class.cast: Kotlin's own cast checks the first arity the lambda has.

/** Case 0's icon button: the arrow before the card's title; the asset detail's rule card. */
@Suppress("UNCHECKED_CAST")
object AssetNameText {
    private val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }

    @JvmField val iconButtonContent = icon as Function2<Composer, Int, Unit>

    private val retry: @Composable RowScope.() -> Unit = { Text("Retry") }

    /** The asset rule card's retry button label (AssetRuleLambda kind 1). */
    @JvmField val retryContent = Function3::class.java.cast(retry)

    /** The asset rule card (AssetRuleLambda kind 0): the body of kind 1 for [state], [onRetry] its retry. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun content(state: AssetRuleState, onRetry: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            Column(modifier) { WalletComposablesKt.showCompiled(AssetRuleLambda(state, 1, onRetry)) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The asset card's avatar (AssetCardContent): [showLetterAvatar] over the image [image] names, [color] at [size] dp. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AssetAvatar(image: String?, letter: Char, color: Long, size: Float, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { showLetterAvatar(image ?: "", letter, Color(color.toULong()), size.dp, modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The game card's (case 2) button, which opens the game: the tree's "Play Now" (ActionButtonContent 3). */
object GameCardButtons {
    @JvmField val gameButtonContent = composableLambdaInstance(-1093150010, false, ActionButtonContent(3))
}

private val offlineAction: @Composable RowScope.() -> Unit = { Text("Learn more") }

/** The offline-signing card's (the other cases) text button. */
val WalletScreens.offlineActionContent: Function3<*, *, *, *> get() = Function3::class.java.cast(offlineAction)
