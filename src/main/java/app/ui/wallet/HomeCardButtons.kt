package app.ui.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.wallet.WalletScreens

// The button contents HomeCardsContent's cards hand their buttons, under the names its calls give
// them; their compiled holders exist nowhere.

/** Case 0's icon button: the arrow before the card's title. */
@Suppress("UNCHECKED_CAST")
object AssetNameText {
    private val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }

    @JvmField val iconButtonContent = icon as Function2<Composer, Int, Unit>
}

/** The game card's (case 2) button, which opens the game. */
@Suppress("UNCHECKED_CAST")
object GameCardButtons {
    private val play: @Composable RowScope.() -> Unit = { Text("Play") }

    @JvmField val gameButtonContent = play as Function3<RowScope, Composer, Int, Unit>
}

private val offlineAction: @Composable RowScope.() -> Unit = { Text("Learn more") }

/** The offline-signing card's (the other cases) text button. */
@Suppress("UNCHECKED_CAST")
val WalletScreens.offlineActionContent get() = offlineAction as Function3<RowScope, Composer, Int, Unit>
