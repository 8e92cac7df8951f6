/*
 * Click handler for two settings actions, selected by packed. With PACKED_FIELDS it parses the
 * entered custom node through HostPortParser. On success it stores the node in the dgb_settings
 * preferences, switches the wallet manager to it and applies it. It writes true to resultState
 * when parsing fails and false otherwise. Any other packed value reads inputState as a Boolean for
 * the wipe-after-N setting.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.icons.HostPortParser
import app.util.AppUtils

private const val PACKED_FIELDS = 0

class SaveCustomNodeLambda(
    private val viewModel: SettingsViewModel,
    private val inputState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val packed: Int,
) : () -> Unit {
    override fun invoke() {
        when (packed) {
            PACKED_FIELDS -> {
            val hostPort = inputState.value as String
            val raw = hostPort
            val context = viewModel.context
            val hop = HostPortParser.parseCustomNode(
                if (AppUtils.isTestnet(context)) 12033 else 12024,
                raw,
            )
            // A null from parseCustomNode is the only failure path; in that case nothing is saved
            // or applied.
            val failed = if (hop == null) {
                true
            } else {
                val hpv = hop.hostPort()
                // The key is suffixed with AppUtils.testnetSuffix, so a separate entry is kept
                // for each value it returns.
                context.getSharedPreferences("dgb_settings", 0)
                    .edit()
                    .putString(
                        "custom_node_hostport" + AppUtils.testnetSuffix(context),
                        hpv.trim(),
                    )
                    .apply()
                viewModel.walletManager.useCustomNode(hop.hostPort())
                false
            }
            resultState.value = failed
            if (!failed) {
                viewModel.applyOwnNodeNow()
            }
            }

            else -> {
            // When the input is true the setting is cleared directly; when it is false nothing is
            // changed here, and resultState is set to WipeAfterNConfirm instead.
            if (inputState.value as Boolean) {
                viewModel.setPinWipeAfterN(false)
            } else {
                resultState.value = WipeConfirmMode.WipeAfterNConfirm
            }
            }
        }
    }
}
