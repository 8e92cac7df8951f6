/*
 * Holds a planned asset transfer as a value: asset and DGB inputs, planned outputs, the op-return
 * script, the fee estimate and the source script. getChangeSats derives leftover satoshis from the
 * inputs and outputs. equals and hashCode compare the two byte arrays by content, so plans built
 * from equal data match.
 */
package app.wallet.asset;

import app.nav.ComposeUiUpdater;

import app.wallet.collections.CollectionUtils;

import io.calmetia.core.db.entity.UtxoEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AssetTransferPlan {

    public final List<UtxoEntity> assetInputs;
    public final List<UtxoEntity> dgbInputs;
    public final ArrayList<PlannedOutput> outputs;
    public final byte[] opReturnScript;
    public final long estimatedFeeSats;
    public final byte[] sourceScript;

    public AssetTransferPlan(
            List<UtxoEntity> assetInputs,
            List<UtxoEntity> dgbInputs,
            ArrayList<PlannedOutput> outputs,
            byte[] opReturnScript,
            long estimatedFeeSats,
            byte[] sourceScript) {
        this.assetInputs = assetInputs;
        this.dgbInputs = dgbInputs;
        this.outputs = outputs;
        this.opReturnScript = opReturnScript;
        this.estimatedFeeSats = estimatedFeeSats;
        this.sourceScript = sourceScript;
    }

    /** Total input satoshis minus total output satoshis. */
    public final long getChangeSats() {
        // Asset inputs and DGB inputs are summed together, and estimatedFeeSats plays no part. For
        // example, inputs of 600, 400 and 10000 sats against outputs of 600 and 9000 give 1400.
        long inputSats = 0;
        for (UtxoEntity utxo : (ArrayList<UtxoEntity>) CollectionUtils.concatLists(this.assetInputs, this.dgbInputs)) {
            inputSats += utxo.getSatoshis();
        }
        long outputSats = 0;
        for (PlannedOutput output : (ArrayList<PlannedOutput>) this.outputs) {
            outputSats += output.sats;
        }
        // The result can be negative when outputs add up to more than inputs.
        return inputSats - outputSats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssetTransferPlan)) {
            return false;
        }
        AssetTransferPlan assetTransferPlan = (AssetTransferPlan) obj;
        // Lists compare element by element through their own equals. The scripts compare by byte
        // content with Arrays.equals, and the fee compares by value.
        if (!this.assetInputs.equals(assetTransferPlan.assetInputs) || !this.dgbInputs.equals(assetTransferPlan.dgbInputs) || !this.outputs.equals(assetTransferPlan.outputs) || !Arrays.equals(this.opReturnScript, assetTransferPlan.opReturnScript) || this.estimatedFeeSats != assetTransferPlan.estimatedFeeSats || !Arrays.equals(this.sourceScript, assetTransferPlan.sourceScript)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, in the same order equals checks them. The
        // scripts contribute byte-content hashes, so equal plans hash alike.
        int hash = this.assetInputs.hashCode() * 31;
        hash = ComposeUiUpdater.hashStep(this.dgbInputs, hash, 31);
        hash = (this.outputs.hashCode() + hash) * 31;
        hash = ComposeUiUpdater.longHashStep((Arrays.hashCode(this.opReturnScript) + hash) * 31, 31, this.estimatedFeeSats);
        return Arrays.hashCode(this.sourceScript) + hash;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the scripts' bytes rather than the array identity.
        String str = Arrays.toString(this.opReturnScript);
        String str2 = Arrays.toString(this.sourceScript);
        StringBuilder sb = new StringBuilder("AssetTransferPlan(assetInputs=");
        sb.append(this.assetInputs);
        sb.append(", dgbInputs=");
        sb.append(this.dgbInputs);
        sb.append(", outputs=");
        sb.append(this.outputs);
        sb.append(", opReturnScript=");
        sb.append(str);
        sb.append(", estimatedFeeSats=");
        sb.append(this.estimatedFeeSats);
        sb.append(", sourceScript=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}
