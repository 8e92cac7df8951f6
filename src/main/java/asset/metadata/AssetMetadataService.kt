/*
 * Caches asset metadata in a local store and fills gaps from the network. fetchMetadata serves a
 * stored row when it has a name, or when no cid is given to fetch from. Otherwise it checks a
 * per-key cooldown and hands off to MetadataFetchJob. That job calls back into storeFromJson on
 * success, and it reads and writes lastFetchTimes. persistRules separately writes the rules looked
 * up for an asset as a JSON string.
 */
package asset.metadata

import android.util.Log
import app.selnobex.asset.AssetSource
import app.text.TextUtils2
import app.uri.AssetMetadata
import io.calmetia.core.db.entity.AssetMetadataEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import wallet.db.dao.AssetMetadataDao

class AssetMetadataService(
    val scope: AssetMetadataScope,
    val store: AssetMetadataDao,
    val rulesClient: AssetSource,
) {
    /**
     * Holds the millisecond time of the last failed fetch per cid, or per asset id when there is
     * no cid; MetadataFetchJob clears an entry on success and sets it on failure.
     */
    val lastFetchTimes = ConcurrentHashMap<String, Long>()

    suspend fun fetchMetadata(assetId: String, cid: String?): AssetMetadata? {
        val existing = store.queryAssetMetadata(assetId)
        if (existing != null && existing.name != null) return existing.toDto()

        // A nameless row is still returned when there is no cid to fetch from.
        if (existing != null && cid == null) return existing.toDto()

        val now = System.currentTimeMillis()
        // Example: a failure recorded at t makes a call at t+5 min (300000 < 600000 ms) return
        // null, while a call at t+11 min fetches again.
        val dedup = cid ?: assetId
        val lastFetch = lastFetchTimes[dedup]
        if (lastFetch != null && now - lastFetch < FAILED_FETCH_COOLDOWN_MS) return null

        return withContext(Dispatchers.IO) {
            MetadataFetchJob(cid, this@AssetMetadataService, dedup, assetId).fetch()
        }
    }

    /**
     * Returns null if the lookup throws or yields nothing, otherwise whether the rules were
     * non-empty; a failed write is only logged and does not change the result.
     */
    suspend fun persistRules(assetId: String): Boolean? {
        val rules = runCatching { rulesClient.fetchAsset(assetId) }
            .onFailure { Log.w("AssetMetadataService", "rules lookup failed for $assetId", it) }
            .getOrNull() ?: return null
        val payload = rules.rules
        val hasRules = payload?.isNotEmpty() == true
        // Null or empty rules are stored as "{}".
        val rulesJson = if (payload != null && payload.isNotEmpty()) {
            JSONObject(payload).toString()
        } else {
            "{}"
        }
        runCatching {
            // A row holding only the asset id is inserted before setRules writes the rules JSON
            // for that id.
            store.insertAssetMetadata(
                AssetMetadataEntity(
                    assetId = assetId,
                ),
            )
            store.setRules(assetId, rulesJson)
        }.onFailure {
            Log.w("AssetMetadataService", "rules persist failed for $assetId", it)
        }
        return hasRules
    }

    suspend fun storeFromJson(
        assetId: String,
        cid: String?,
        json: JSONObject,
        issuerAddress: String?,
    ): AssetMetadata {
        // Fields are read from a nested "data" object when present, else from the top level.
        val metadata = json.optJSONObject("data") ?: json

        // optString gives "" for a missing key, and ifEmpty turns that into null so the elvis
        // chain tries the next key.
        val rawName = metadata.optString("assetName").ifEmpty { null }
            ?: metadata.optString("name").ifEmpty { null }
        val name = TextUtils2.sanitize(rawName, 200, false)

        val imageUrl = metadata.optString("image").ifEmpty { null }
            ?: metadata.optString("imageUrl").ifEmpty { null }
            ?: metadata.optString("image_url").ifEmpty { null }
            ?: metadata.optString("icon").ifEmpty { null }
            ?: run {
                // Takes the url of the first entry named icon or image, or ending in an image
                // extension; an entry with an empty url is skipped and the scan continues.
                val urls = metadata.optJSONArray("urls") ?: return@run null
                for (i in 0 until urls.length()) {
                    val entry = urls.optJSONObject(i) ?: continue
                    val entryName = entry.optString("name").lowercase()
                    if (entryName == "icon" || entryName == "image" ||
                        entryName.endsWith(".png") || entryName.endsWith(".jpg") ||
                        entryName.endsWith(".jpeg") || entryName.endsWith(".gif") ||
                        entryName.endsWith(".svg") || entryName.endsWith(".webp")
                    ) {
                        return@run entry.optString("url").ifEmpty { null } ?: continue
                    }
                }
                null
            }

        val rawSymbol = metadata.optString("symbol").ifEmpty { null }
            ?: metadata.optString("ticker").ifEmpty { null }
        val symbol = TextUtils2.sanitize(rawSymbol, 200, false)

        val rawDesc = metadata.optString("description").ifEmpty { null }
        val description = TextUtils2.sanitize(rawDesc, 2000, true)

        val entity = AssetMetadataEntity(
            assetId = assetId,
            name = name,
            symbol = symbol,
            description = description,
            issuerAddress = issuerAddress?.ifBlank { null },
            metadataCid = cid,
            imageUrl = imageUrl?.takeIf { it.length <= 2048 },
            cachedAt = System.currentTimeMillis(),
        )

        // The update writes the same values as the insert, so the row holds them even if a row for
        // this asset was already there.
        store.insertAssetMetadata(entity)
        store.updateAssetMetadata(
            entity.name, entity.symbol, entity.description, entity.issuerAddress,
            entity.metadataCid, entity.imageUrl, entity.cachedAt, entity.assetId,
        )

        // Re-reads the stored row, falling back to the entity built here if none comes back.
        return (store.queryAssetMetadata(assetId) ?: entity).toDto()
    }

    private companion object {
        /**
         * Ten minutes.
         */
        const val FAILED_FETCH_COOLDOWN_MS = 10 * 60_000L

        /**
         * decimals and totalSupply come from the stored row, because storeFromJson never sets
         * them.
         */
        fun AssetMetadataEntity.toDto(): AssetMetadata = AssetMetadata(
            assetId = assetId,
            name = name,
            symbol = symbol,
            description = description,
            decimals = decimals,
            totalSupply = totalSupply,
            issuerAddress = issuerAddress,
            imageUrl = imageUrl,
            metadataCid = metadataCid,
        )
    }
}
