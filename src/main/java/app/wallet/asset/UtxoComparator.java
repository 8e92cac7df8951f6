/*
 * Orders UTXO entries, or lists of them, from largest to smallest by passing the second argument
 * first to ValueOrdering.compare. The two shared instances cover asset quantity and satoshis.
 */
package app.wallet.asset;

import io.calmetia.core.db.entity.UtxoEntity;

import java.util.Comparator;
import java.util.List;

/**
 * Sorts in descending order: mode 0 by asset quantity, mode 1 by satoshis, any other mode by the
 * total asset quantity of a list of UTXOs.
 */
public final class UtxoComparator implements Comparator {
    public static final UtxoComparator ASSET_DESC = new UtxoComparator(0);
    public static final UtxoComparator DGB_DESC = new UtxoComparator(1);

    public final int mode;

    public UtxoComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                return comparison.ValueOrdering.compare(((UtxoEntity) o2).getAssetQuantity(), ((UtxoEntity) o1).getAssetQuantity());
            case 1:
                return comparison.ValueOrdering.compare(((UtxoEntity) o2).getSatoshis(), ((UtxoEntity) o1).getSatoshis());
            default:
                // Both lists are summed again on every comparison. For example, [5, 3] against [7]
                // compares 7 with 8, which places the first list ahead.
                long secondTotal = 0;
                for (UtxoEntity utxo : (List<UtxoEntity>) o2) {
                    secondTotal += utxo.getAssetQuantity();
                }
                Long bValue = secondTotal;
                long firstTotal = 0;
                for (UtxoEntity utxo : (List<UtxoEntity>) o1) {
                    firstTotal += utxo.getAssetQuantity();
                }
                return comparison.ValueOrdering.compare(bValue, firstTotal);
        }
    }
}
