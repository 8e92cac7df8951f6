package app.ui.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.Color
import app.support.AppColors

// The palette under the names the asset screens use.
internal val Accent = Color(AppColors.accent.toULong())
internal val TextPrimary = Color(AppColors.OnSurface.toULong())
internal val BackgroundDark = Color(AppColors.background.toULong())
internal val SurfaceDark = Color(AppColors.headerBackground.toULong())

/** Opens the assets help page, the browser screen's default page, in the device's browser. */
internal fun openAssetHelp(context: Context) {
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://assets.example")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
