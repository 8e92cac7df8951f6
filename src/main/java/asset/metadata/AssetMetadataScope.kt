package asset.metadata

/** The metadata service's name for the IPFS client (ServiceFactory passes an IpfsClient). */
typealias AssetMetadataScope = app.metadata.IpfsClient
