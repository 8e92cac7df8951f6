/*
 * A callback over an output index. It logs the held outputs of the transaction when the witnessed
 * outputs are not empty and Checks.isSpendable rejects the index. It returns c6.r_2.a in every
 * case.
 */
package app.asset;

import app.input.Checks;
import app.witness.WitnessedOutputs;

import java.util.ArrayList;

public final class OutputSelectionFilter implements q6.c_2 {
    public final AssetManager $repository;
    public final String $txHash;
    public final AddressSpec $utxos;
    public final Integer $vout;
    public final int $voutCount;
    public final WitnessedOutputs $witnessed;

    public OutputSelectionFilter(AssetManager assetRepository, String txHash, AddressSpec utxos, Integer vout, int voutCount, WitnessedOutputs witnessed) {
        this.$repository = assetRepository;
        this.$txHash = txHash;
        this.$utxos = utxos;
        this.$vout = vout;
        this.$voutCount = voutCount;
        this.$witnessed = witnessed;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed as an Integer, so a null or non-Integer input throws.
        int intValue = (Integer) obj;
        // Calling getClass() on the repository throws NullPointerException if the repository is
        // null, before any other work is done.
        this.$repository.getClass();
        // The cast requires witnessed.outputs to be an ArrayList. An empty list skips both the
        // spendability check and the log.
        if (!((ArrayList) this.$witnessed.outputs).isEmpty()) {
            Long value = this.$witnessed.value;
            // isSpendable receives the utxos spec, the index, vout, the witnessed value and
            // voutCount, in that order.
            if (!Checks.isSpendable(this.$utxos, intValue, this.$vout, value, this.$voutCount)) {
                ArrayList arrayList = (ArrayList) this.$witnessed.outputs;
                AssetManager.logHeldOutputs(intValue, this.$txHash, arrayList);
            }
        }
        return c6.r_2.a;
    }
}
