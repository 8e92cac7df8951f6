/*
 * Tries up to three metadata sources in order: the cid given by the caller, an ipfs payload
 * embedded in the asset's rules, and then the rules' own cid. The first source that yields a JSON
 * object is passed to AssetMetadataService.storeFromJson, and that key's cooldown entry is
 * cleared. If every source fails, the current time is recorded under cacheKey so that the service
 * throttles retries.
 */
package asset.metadata

import app.uri.AssetMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class MetadataFetchJob(
    private val fallbackName: String?,
    private val service: AssetMetadataService,
    private val cacheKey: String,
    private val assetId: String,
) {
    suspend fun fetch(): AssetMetadata? {
        if (fallbackName != null) {
            val bytes = withContext(Dispatchers.IO) {
                FetchFromUrlJob(fallbackName, service.scope).fetch()
            }
            // Bytes are decoded as UTF-8; a parse failure gives null instead of throwing, so the
            // next source is tried.
            val json = bytes?.let { runCatching { JSONObject(it.toString(Charsets.UTF_8)) }.getOrNull() }
            if (json != null) {
                service.lastFetchTimes.remove(cacheKey)
                return service.storeFromJson(assetId, fallbackName, json, null)
            }
        }

        // An exception from the rules lookup is treated the same as having no rules.
        val rules = runCatching { service.rulesClient.fetchAsset(assetId) }.getOrNull()
        val rulesIpfs = rules?.ipfs
        if (rules != null && rulesIpfs != null) {
            service.lastFetchTimes.remove(cacheKey)
            // The caller's cid is recorded in preference to the cid from the rules.
            val cidToUse = fallbackName ?: rules.cid
            return service.storeFromJson(assetId, cidToUse, JSONObject(rulesIpfs), rules.issuer)
        }

        val cid = rules?.cid
        if (cid != null) {
            val bytes = withContext(Dispatchers.IO) {
                FetchFromUrlJob(cid, service.scope).fetch()
            }
            val json = bytes?.let { runCatching { JSONObject(it.toString(Charsets.UTF_8)) }.getOrNull() }
            if (json != null) {
                service.lastFetchTimes.remove(cacheKey)
                return service.storeFromJson(assetId, cid, json, rules?.issuer)
            }
        }

        // Remember the failed attempt so repeated lookups are throttled.
        service.lastFetchTimes[cacheKey] = System.currentTimeMillis()
        return null
    }
}
