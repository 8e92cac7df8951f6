/*
 * Base for a read-only iterator whose subclass produces one element per computeNext call, either
 * storing nextValue with state 1 or setting state 2 at the end. hasNext and next call computeNext
 * only when no value is waiting and keep its answer, so each element is computed once.
 */
package app.wallet.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BufferedIterator implements Iterator, r6.a_2 {
    public Object nextValue;
    // 0 = not ready, 1 = value ready, 2 = done, 3 = failed
    public int state;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        int current = this.state;
        boolean found = false;
        if (current != 0) {
            if (current != 1) {
                if (current != 2) {
                    throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
                }
                return found;
            }
        } else {
            // State is set to 3 before computeNext, so if computeNext throws or returns without
            // setting 1 or 2, a later hasNext throws instead of quietly retrying.
            this.state = 3;
            computeNext();
            if (this.state != 1) {
                return found;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        int current = this.state;
        if (current != 1) {
            if (current != 2) {
                this.state = 3;
                computeNext();
                if (this.state == 1) {
                    // Going back to 0 makes the next call to hasNext or next compute a fresh
                    // element.
                    this.state = 0;
                    return this.nextValue;
                }
            }
            throw new NoSuchElementException();
        }
        this.state = 0;
        return this.nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
