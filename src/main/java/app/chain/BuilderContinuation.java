/*
 * Frame that keeps the local state of CoinSelector.selectCoins across a suspension, including its
 * iterators, running total, fee and seen set, and re-enters that method on resume.
 */
package app.chain;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import app.coroutines.SuspendFrame;
import app.fn.Codec;
import app.node.DigiDollarHoldingResult;

/** Suspend state of {@link CoinSelector#selectCoins}. */
public final class BuilderContinuation extends SuspendFrame {
    public BuilderContinuation(CoinSelector owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        // All four data arguments are null, so selectCoins must take everything it needs from this
        // frame; the sign bit set just before changes no other bits of stateBits.
        return this.owner.selectCoins(null, null, null, null, this);
    }

    public Codec current;
    public Codec sourceEntries;
    public Codec targetEntries;
    public int index;
    public List entries;
    public HashSet seen;
    public Iterator iterator;
    public Iterator iterator2;
    public long total;
    public long fee;
    public DigiDollarAddress plan;
    public DigiDollarHoldingResult policy;

    public Object result;
    public int stateBits;
    public int count;
    public final CoinSelector owner;
    public String label;
}
