/*
 * Pairs the wallet with a node from a scanned code once the gate authorizes it. The code is parsed
 * with one of two numbers chosen by network. The host, label and enabled flag are then saved under
 * network-suffixed keys in the settings preferences and mirrored into the view model's flows.
 * After that the view model applies the node and the caller is notified. Only an unparseable code
 * stops the flow and reports an error.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import io.calmetia.MainActivity
import app.calmetia.ui.SpendAuthGate
import app.util.AppUtils
import app.icons.parseCalmeTiaUri

suspend fun pairNodeCoroutine(
    controller: SpendAuthGate,
    context: android.content.Context,
    nodeHost: String,
    nodeLabel: String,
    viewModel: SettingsViewModel,
    nodeId: String,
    onPaired: () -> Unit,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>
) {
    val activity = context as? MainActivity
    // A refused authorization returns before the busy flag is set, so the screen never shows a
    // spinner for it.
    if (!controller.authorize(activity, nodeHost, nodeLabel)) {
        return
    }
    busyState.value = true

    fun applyPairing(): PairingResult {
        val ctx = viewModel.context
        val isTest = AppUtils.isTestnet(ctx)
        val parsed = parseCalmeTiaUri(
            if (isTest) 12033 else 12024,
            nodeId
        ) ?: return PairingResult.INVALID

        val hostPort = parsed.node.hostPort()

        ctx.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).edit()
            .putString("custom_node_hostport" + AppUtils.testnetSuffix(ctx), hostPort.trim())
            .apply()

        ctx.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).edit().apply {
            val lbl = parsed.label
            if (!lbl.isNullOrBlank())
                putString("custom_node_label" + AppUtils.testnetSuffix(ctx), lbl.trim())
            else
                remove("custom_node_label" + AppUtils.testnetSuffix(ctx))
            apply()
        }

        ctx.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("custom_node_enabled" + AppUtils.testnetSuffix(ctx), true)
            .apply()

        viewModel.customNodeHostFlow.value = parsed.node.hostPort()
        viewModel.customNodeLabelFlow.value = parsed.label
        viewModel.customNodeEnabledFlow.value = true

        val net = parsed.net
        // The network check runs only after the settings and flows have been written, so a
        // mismatch still leaves the node saved and enabled.
        if (net != null && (net == "testnet") != isTest) return PairingResult.NET_MISMATCH
        return PairingResult.OK
    }

    val result = applyPairing()
    when (result) {
        // NET_MISMATCH is handled like OK and goes on to apply the node. Only INVALID clears
        // busyState here.
        PairingResult.OK, PairingResult.NET_MISMATCH -> {}
        PairingResult.INVALID -> {
            errorState.value = "This QR code isn't a valid node pairing code."
            busyState.value = false
            return
        }
    }
    viewModel.applyOwnNodeNow()
    onPaired()
}
