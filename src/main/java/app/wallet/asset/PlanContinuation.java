/*
 * Resumes a suspended AssetPlanner.plan call. invokeSuspend stores the resumed value, sets the
 * sign bit of continuationState, and calls plan again with null and zero arguments plus this
 * object. Because the real arguments are not passed again, plan can only continue from the state
 * kept in these fields.
 */
package app.wallet.asset;

import coroutines.BaseContinuation;

import io.calmetia.core.db.entity.UtxoEntity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Suspended state of {@link AssetPlanner}'s plan call; the sign bit of continuationState marks a
 * resumed call.
 */
public final class PlanContinuation extends BaseContinuation {
    public Object result;
    public int continuationState;
    public final AssetPlanner planner;
    public String spendAddress;
    public List assetUtxos;
    public Iterator candidates;
    public long requiredAssetQty;
    public long requiredSats;
    public AssetTransferPlan bestPlan;
    public HashSet seenOutpoints;
    public UtxoEntity currentUtxo;
    public long dgbTotal;
    public String currentAddress;
    public CoinSelector selector;
    public List dgbUtxos;
    public int assetIndex;
    public int outputIndex;
    public int dgbIndex;

    public PlanContinuation(AssetPlanner planner, BaseContinuation completion) {
        super(completion);
        this.planner = planner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits. For example,
        // state 2 becomes 0x80000002.
        this.continuationState |= Integer.MIN_VALUE;
        return this.planner.plan(null, null, null, 0L, 0L, this);
    }
}
