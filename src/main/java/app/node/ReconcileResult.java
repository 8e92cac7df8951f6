/*
 * Immutable reconciliation snapshot with a list of UTXO entries, a map from string keys to raw
 * transaction entries, and the chain height. All three are compared by value.
 */
package app.node;

import java.util.List;
import java.util.Map;

public final class ReconcileResult {

    /**
     * equals and hashCode rely on the runtime classes of the collections.
     */
    public final List<UtxoEntry> utxos;

    public final Map<String, RawTxEntry> rawTxs;

    public final long chainHeight;

    public ReconcileResult(List<UtxoEntry> utxos, Map<String, RawTxEntry> rawTxs, long chainHeight) {
        super();
        this.utxos = utxos;
        this.rawTxs = rawTxs;
        this.chainHeight = chainHeight;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReconcileResult)) {
            return false;
        }
        ReconcileResult result = (ReconcileResult) other;
        if (!this.utxos.equals(result.utxos)) {
            return false;
        }
        if (!this.rawTxs.equals(result.rawTxs)) {
            return false;
        }
        return this.chainHeight == result.chainHeight;
    }

    @Override
    public final int hashCode() {
        // The hash nests as (utxos hash * 31 + rawTxs hash) * 31 + chainHeight hash. For example,
        // collection hashes 1 and 2 with height 5 give (31 + 2) * 31 + 5 = 1028.
        return Long.hashCode(this.chainHeight) + (this.rawTxs.hashCode() + this.utxos.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ReconcileResult(utxos=");
        stringBuilder.append(this.utxos);
        stringBuilder.append(", rawTxs=");
        stringBuilder.append(this.rawTxs);
        stringBuilder.append(", chainHeight=");
        stringBuilder.append(this.chainHeight);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
