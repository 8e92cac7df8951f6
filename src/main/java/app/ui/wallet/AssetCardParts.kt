package app.ui.wallet

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.uri.AssetMetadata
import app.uri.OwnedAsset

// The names the tree's asset card (AssetCardContent) and image dialog (AssetNameText.kt) call, written from their calls.

/** The image model of an asset image's data: its URI (ipfs:// through the app's IpfsFetcher), or null for none. */
object ApprovalCoroutine {
    fun parse(data: String?): Any? = data?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
}

/** The image model of the image [id] names (the asset card's image data), or null where there is none. */
fun assetImageModel(id: String): Any? = ApprovalCoroutine.parse(id)

@Suppress("UNCHECKED_CAST")
object AssetVisuals {
    /** The avatar colours, the asset list's. */
    val avatarColors: List<Color> get() = app.ui.wallet.avatarColors

    /** The asset card's footer: the asset's id, copied to the clipboard on a tap. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AssetIdFooter(id: String, context: Context, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val copied = remember { mutableStateOf<Any?>(false) }
            Text(
                id,
                Modifier.clickable { ClipboardCopyAction(context, "Asset ID", id, copied, 0).invoke() },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The asset card's balance box (kind 0): the held units at the asset's precision. */
class AssetBalanceContent(
    @JvmField val asset: OwnedAsset,
    @JvmField val kind: Int,
    @JvmField val metadata: AssetMetadata?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Text(
                formatAmount(metadata?.decimals ?: 0, asset.balance),
                Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
