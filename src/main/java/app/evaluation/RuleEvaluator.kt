/*
 * Decides whether a rule condition holds for one child of a transaction, first by a bound check
 * that needs no value, then by computing per-transaction totals bottom-up over a dependency graph.
 * RuleEvaluator memoizes entries, dependency lists, counts and totals in its own maps, so one
 * instance shares that state across calls. resolveBoolean runs propagate, which fills
 * pendingValues through totalCount, then reads the answer with queryValue and copies pendingValues
 * to store only if shouldWriteBack is still set.
 */
package app.evaluation

import app.aggregation.aggregate
import app.asset.AssetViewModel
import app.asset.Outpoint
import app.asset.TxNode
import app.rules.meetsCondition

class RuleEvaluator(
    val loader: suspend (String) -> AssetViewModel?,
    val countFunction: suspend (String, Int) -> Long?,
    val combiner: suspend (Long, Long) -> Long,
    val store: MutableMap<String, Long?>?,
    val fallback: (String, Outpoint) -> Long?,
) {
    /**
     * Null results are kept too, so a missing entry is loaded only once.
     */
    val entries = HashMap<String, AssetViewModel?>()
    val dependents = HashMap<String, List<Pair<String, Int>>?>()
    val lookupCache = HashMap<Pair<String, Int>, Long?>()
    val pendingValues = HashMap<String, Long?>()
    /**
     * Nothing sets this back to true, so a cycle or missing value blocks write-back for every
     * later call on this instance.
     */
    var shouldWriteBack = true

    suspend fun resolveBoolean(rootTxId: String, childIndex: Int): Boolean? {
        val root = loadEntry(rootTxId) ?: return null
        // A decided bound returns before any graph walk or write to store.
        evaluateBound(root, childIndex)?.let { return it }
        propagate(rootTxId)
        val result = queryValue(rootTxId, childIndex)
        if (shouldWriteBack) {
            store?.putAll(pendingValues)
        }
        return result
    }

    suspend fun queryValue(rootTxId: String, childIndex: Int): Boolean? {
        val root = loadEntry(rootTxId) ?: return null
        evaluateBound(root, childIndex)?.let { return it }

        // Returning null here also clears shouldWriteBack for the rest of the instance's life.
        if (!hasPendingValue(rootTxId)) {
            shouldWriteBack = false
            return null
        }
        // A key in pendingValues wins over store even when its value is null.
        val used = if (rootTxId in pendingValues) {
            pendingValues[rootTxId]
        } else {
            store?.get(rootTxId)
        }
        return meetsCondition(root.outpoint, childIndex, root.index, used, root.sequence)
    }

    suspend fun totalCount(txId: String): Long? {
        val root = loadEntry(txId) ?: return null

        val graph = (if (txId in dependents) {
            dependents[txId]
        } else {
            root.dispatcher().also { dependents[txId] = it }
        }) ?: return null

        val total = aggregate(
            graph,
            { childId, childIndex -> getCachedCount(childId, childIndex) },
            combiner,
            { childId -> if (childId in pendingValues) pendingValues[childId] else store?.get(childId) },
            null,
        )
        // fallback is consulted only when aggregate yields null.
        return total ?: fallback(txId, root.outpoint)
    }

    suspend fun propagate(startTxId: String) {
        val visited = HashSet<String>()
        val path = ArrayList<TxNode<String>>()

        // A transaction with a known value needs no walk.
        if (hasPendingValue(startTxId))
            return

        visited.add(startTxId)
        // Add reference to its list of dependencies
        path.add(TxNode(startTxId, collectDependents(startTxId)))

        // Iterate Depth First Search
        while (path.isNotEmpty()) {
            val cur = path[path.lastIndex]
            // hops is the cursor into below, so each node's dependents are pushed one at a time
            // and a node is finished only after all of them have values, which lets totalCount see
            // its children's totals first.
            if (cur.hops < cur.below.size) {
                val dep = cur.below[cur.hops++]

                if (hasPendingValue(dep)) continue
                // visited holds only nodes on the current path, because finished nodes are removed
                // below, so a repeat is a cycle; that dependent is skipped and its parent is
                // totalled without it.
                if (!visited.add(dep)) {
                    // cycle detected: results must not be written back
                    shouldWriteBack = false
                    continue
                }
                path.add(TxNode(dep, collectDependents(dep)))
            } else {
                // all dependencies resolved
                path.removeAt(path.lastIndex)
                val id = cur.txid
                visited.remove(id)
                // A null total is stored as well, and hasPendingValue then treats the id as
                // resolved.
                pendingValues[id] = totalCount(id)
            }
        }
    }

    suspend fun collectDependents(txId: String): List<String> {
        val root = loadEntry(txId) ?: return emptyList()
        val children = (if (txId in dependents) {
            dependents[txId]
        } else {
            root.dispatcher().also { dependents[txId] = it }
        }) ?: return emptyList()
        val deps = ArrayList<String>()
        for ((childId, childIndex) in children) {
            val childRef = getCachedCount(childId, childIndex)
            // Only children whose count is known and at most zero become dependencies; a null
            // count skips the child, and a count of 0 adds it when its bound is undecided.
            if (childRef != null && childRef <= 0L) {
                val child = loadEntry(childId) ?: continue
                if (evaluateBound(child, childIndex) == null && !deps.contains(childId)) {
                    deps.add(childId)
                }
            }
        }
        return deps
    }

    suspend fun getCachedCount(txId: String, childIndex: Int): Long? {
        val key = Pair(txId, childIndex)
        // The key check rather than a null test lets null counts stay cached.
        if (key in lookupCache) {
            return lookupCache[key]
        }
        val count = countFunction(txId, childIndex)
        lookupCache[key] = count
        return count
    }

    suspend fun loadEntry(txId: String): AssetViewModel? {
        if (txId in entries) {
            return entries[txId]
        }
        val entry = loader(txId)
        entries[txId] = entry
        return entry
    }

    fun hasPendingValue(txId: String): Boolean =
        txId in pendingValues || store?.containsKey(txId) == true

    companion object {
        // false if the condition fails without a value, true if it holds even with zero, null if undecided
        @JvmStatic
        fun evaluateBound(entry: AssetViewModel, childIndex: Int): Boolean? {
            val outpoint = entry.outpoint
            val index = entry.index
            val sequence = entry.sequence
            // If the condition fails with no value it cannot hold, and if it holds with 0 no value
            // can change that; only the case in between needs a computed total.
            return if (!meetsCondition(outpoint, childIndex, index, null, sequence)) {
                false
            } else if (meetsCondition(outpoint, childIndex, index, 0L, sequence)) {
                true
            } else {
                null
            }
        }
    }
}
