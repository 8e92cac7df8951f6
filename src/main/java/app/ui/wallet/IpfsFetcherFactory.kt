/*
 * Builds an IpfsFetcher only for a Uri with scheme ipfs, and returns null for every other scheme.
 */
package app.ui.wallet

import android.net.Uri
import asset.metadata.AssetMetadataScope

class IpfsFetcherFactory(
    val ipfsClient: AssetMetadataScope
) : p3.f_2 {
    override fun a(data: Any, options: v3.m_2, imageLoader: l3.j): p3.g_2? {
        val uri = data as Uri
        return if (uri.scheme != "ipfs") null else IpfsFetcher(uri, options, ipfsClient)
    }
}
