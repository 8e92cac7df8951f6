/*
 * Saves the locals and resume point of TxWalker.walk; invokeSuspend stores the resumed value in
 * result and calls walk again with this object in place of its real arguments.
 */
package app.asset;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Continuation state for {@link TxWalker#walk}.
 */
public final class ApplyTransferState extends i6.c_2 {
    public int verifiedCount;
    public boolean saveAsset;
    public String address;
    public int index;
    public int retryCount;
    public LinkedHashSet resultSet;
    public Set set;
    public Object value;
    public Object result;
    public int label;
    public String name;
    public final TxWalker owner;

    public ApplyTransferState(TxWalker TxWalker, i6.c_2 continuation) {
        super(continuation);
        this.owner = TxWalker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002
        // and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.walk(null, false, this);
    }
}
