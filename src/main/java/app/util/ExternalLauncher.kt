package app.util

import android.content.Context
import app.input.Checks

/**
 * Written from its one call (`WalletActionLambda` kind 4, the second action of the sync row whose
 * first is the fast rescan): the code names no target; it opens the battery-optimisation settings,
 * as the battery prompt's answer does, since a restricted app's sync stalls.
 */
object ExternalLauncher {
    fun open(context: Context) = Checks.openSettings(context)
}
