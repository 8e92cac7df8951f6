package app.utxo

/** Coins split three ways: plain ones a sweep may spend, asset-bearing ones, and unclassified. */
class UtxoPartition<T>(val spendable: List<T>, val assetBearing: List<T>, val unclassified: List<T>)

/** Splits [utxos] by [carriesAsset] and [isPlain]; a coin that is neither stays unclassified. */
fun <T> partitionUtxos(utxos: List<T>, carriesAsset: (T) -> Boolean, isPlain: (T) -> Boolean): UtxoPartition<T> {
    val spendable = ArrayList<T>()
    val assets = ArrayList<T>()
    val unclassified = ArrayList<T>()
    for (utxo in utxos) {
        when {
            carriesAsset(utxo) -> assets += utxo
            isPlain(utxo) -> spendable += utxo
            else -> unclassified += utxo
        }
    }
    return UtxoPartition(spendable, assets, unclassified)
}
