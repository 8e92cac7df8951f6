package app.ui.wallet

import app.uri.OwnedAsset

/** Combines two values: [kind] 0 finds the asset with the given id, any other kind pairs two lists. */
class LookupCoroutine(
    private val kind: Int,
) {
    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Returns the first asset whose id matches; null when nothing matches or the list is
            // empty.
            0 -> {
                val key: String = first as String
                @Suppress("UNCHECKED_CAST")
                val list: List<OwnedAsset> = second as List<OwnedAsset>
                list.firstOrNull { it.assetId == key }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val left: List<Any?> = first as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val right: List<Any?> = second as List<Any?>
                Pair(left, right)
            }
        }
    }
}
