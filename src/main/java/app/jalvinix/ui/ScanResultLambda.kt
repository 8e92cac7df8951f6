package app.jalvinix.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavController
import app.uri.PaymentUri

/**
 * The QR scanner's handlers, [WalletOverlayLambda]'s kinds 6 and 7 (moved here from that R8-merged class, whose other
 * kinds, the game's drawing and the DAO writes, are not in the build): kind 6 opens the send form for a scanned
 * payment URI (first is returnTo, second the NavController), kind 7 shows why a scan was refused and closes the
 * scanner (first is the Context).
 */
class ScanResultLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * launchSingleTop keeps a second copy of the route from stacking when it is already on top.
     */
    private fun buildSendLink(arg: Any?): Any? {
        val uri = arg as PaymentUri
        val returnTo = first as String
        val address = uri.address
        // The address is URI-encoded so characters such as & or ? cannot break the query string.
        val encodedAddress = Uri.encode(address)
        var positiveAmount: Long? = null
        val assetId = uri.assetId
        var route: String
        // Route priority: an asset id wins, then a non-blank returnTo, then the plain send screen.
        // The returnTo path carries only the address, so any amount is dropped there.
        if (assetId != null) {
            val units = uri.assetAmount
            if (units != null && units > 0L) {
                positiveAmount = units
            }
            val encodedAsset = Uri.encode(assetId)
            route = "asset_send/" + encodedAsset + "?address=" + encodedAddress
            if (positiveAmount != null) {
                route = route + "&units=" + positiveAmount
            }
        } else if (!returnTo.isBlank()) {
            route = returnTo + "?address=" + encodedAddress
        } else {
            val amount = uri.amount
            if (amount != null && amount > 0L) {
                positiveAmount = amount
            }
            // Units and amount are appended only when above 0; null, zero or negative values are
            // left out. Address abc with amount 150000 gives send?address=abc&amount=150000.
            route = if (positiveAmount != null) "send?address=" + encodedAddress + "&amount=" + positiveAmount else "send?address=" + encodedAddress
        }
        (second as NavController).navigate(route) { launchSingleTop = true }
        return Unit
    }

    private fun showToastAndClose(arg: Any?): Any? {
        val reason = arg as String
        // 0 is Toast.LENGTH_SHORT. The toast is shown before the current destination is popped.
        Toast.makeText(first as Context, reason, 0).show()
        (second as NavController).popBackStack()
        return Unit
    }

    override fun invoke(arg: Any?): Any? = if (kind == 6) buildSendLink(arg) else showToastAndClose(arg)
}
