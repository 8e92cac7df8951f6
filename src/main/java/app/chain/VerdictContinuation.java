/*
 * Frame that keeps the state of Obstacle.classifyAll across a suspension, including its iterator,
 * caches, outcome and tally maps and current verdict, and re-enters that method on resume.
 */
package app.chain;

import java.util.Iterator;
import java.util.Map;
import app.coroutines.SuspendFrame;
import app.scan.Obstacle;
import app.node.UtxoEntry;

/** Suspend state of {@link Obstacle#classifyAll}. */
public final class VerdictContinuation extends SuspendFrame {
    public UtxoEntry policy;
    public Map cache;
    public String label;
    public Iterator iterator;
    public Map outcomes;
    public int index;
    public Verdict verdict;
    public int count;
    public Map tally;

    public VerdictContinuation(Obstacle owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        // The data argument is null, so classifyAll must resume from this frame's fields.
        return this.owner.classifyAll(null, this);
    }

    public Object result;
    public int stateBits;
    public final Obstacle owner;
}
