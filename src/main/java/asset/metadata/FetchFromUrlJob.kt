package asset.metadata

/** Reads [ref] (a CID or a URL) through the IPFS client; null when nothing answers. */
internal class FetchFromUrlJob(private val ref: String, private val scope: AssetMetadataScope) {
    fun fetch(): ByteArray? = scope.fetch(ref)
}
