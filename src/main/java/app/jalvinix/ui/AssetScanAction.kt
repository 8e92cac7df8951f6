package app.jalvinix.ui

import android.net.Uri
import androidx.navigation.NavController

/**
 * [ActionRunner]'s tag 15 (the asset send's Scan: first is the NavController, second the asset id), moved here from
 * that class, whose other tags need classes that exist nowhere.
 */
class AssetScanAction(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (tag) {
            15 -> {
                // Uri.encode also escapes "/", so the nested route stays one query value: "abc"
                // gives "qr_scanner?returnTo=asset_send%2Fabc".
                val route = "qr_scanner?returnTo=" + Uri.encode("asset_send/" + (second as String))

                (first as NavController).navigate(route)

                return Unit
            }
        }
        return Unit
    }
}
