/*
 * Fetches an image by handing the whole URI string to the IPFS client on the IO dispatcher, then
 * wraps the returned bytes as a network-sourced image source for the image loader.
 */
package app.ui.wallet

import android.net.Uri
import asset.metadata.AssetMetadataScope
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.SourceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer

/** Loads an ipfs:// image through the IPFS client's gateways; null when none answers. */
class IpfsFetcher(
    val uri: Uri,
    val options: v3.m_2,
    val ipfsClient: AssetMetadataScope,
) : p3.g_2 {
    override suspend fun fetch(): FetchResult? {
        // When the client returns null, the fetch returns null instead of throwing.
        val bytes = withContext(Dispatchers.IO) { ipfsClient.fetch(uri.toString()) } ?: return null
        return SourceResult(ImageSource(Buffer().write(bytes), options.context), null, DataSource.NETWORK)
    }
}
