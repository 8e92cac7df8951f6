/*
 * Frame that keeps the local state of ScopeUpdateScope.broadcast across a suspension and re-enters
 * that method on resume.
 */
package app.chain;

import java.util.List;
import java.util.Set;
import app.coroutines.SuspendFrame;

/** Suspend state of {@link ScopeUpdateScope#broadcast}. */
public final class BroadcastContinuation extends SuspendFrame {
    public Set keys;
    public List inputs;
    public boolean flag;
    public byte[] script;
    public long amount;
    public String label;

    public BroadcastContinuation(ScopeUpdateScope owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        // Every argument is null, zero or false, so after resuming, broadcast can only get its
        // data from this frame's fields.
        return this.owner.broadcast(null, null, null, 0L, null, null, false, this);
    }

    public Object result;
    public int stateBits;
    public final ScopeUpdateScope owner;
}
