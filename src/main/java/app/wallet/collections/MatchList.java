/*
 * Wraps either a List or a regex match result as a read-only list, with kind set by the
 * constructor and source holding the wrapped object. Every override switches on kind. Kind 1 reads
 * groups through groupCount() and group(index) on the match's a field.
 */
package app.wallet.collections;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Read-only list view: kind 0 reads a list back to front, kind 1 exposes the groups of a match.
 */
public final class MatchList extends d6.e_2 {
    public final int kind;
    public final Object source;

    public MatchList(List list) {
        this.kind = 0;
        this.source = list;
    }

    public MatchList(y6.e_2 matchResult) {
        this.kind = 1;
        this.source = matchResult;
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return ((List) this.source).size();
            default:
                // groupCount leaves out group 0, the whole match, so a pattern with 2 groups gives
                // a size of 3.
                return ((y6.e_2) this.source).a.groupCount() + 1;
        }
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0:
                break;
            default:
                String strGroup = ((y6.e_2) this.source).a.group(index);
                // A group that took no part in the match comes back null and is returned as an
                // empty string.
                return strGroup != null ? strGroup : "";
        }
        if (index >= 0) {
            int lastIndex = S6.l_2.G(this);
            if (index <= lastIndex) {
                // The index is mirrored against the bound G(this) checked just above; with a bound
                // of 4, index 1 reads source element 3.
                return ((List) this.source).get(S6.l_2.G(this) - index);
            }
        }
        // Negative and too-large indexes both end here, and the message shows the valid range from
        // 0 to that same bound.
        StringBuilder message = new StringBuilder("Element index ").append(index).append(" must be in range [");
        message.append(new v6.g_2(0, S6.l_2.G(this), 1));
        message.append("].");
        throw new IndexOutOfBoundsException(message.toString());
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                // get only returns strings for kind 1, so a non-String argument is reported absent
                // without scanning; indexOf and lastIndexOf give -1 the same way.
                return !(obj instanceof String) ? false : super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (this.kind) {
            case 1:
                return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 1:
                return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Kind 0 uses I0.D_2 starting at position 0, listIterator(i) passes i instead, and
                // kind 1 keeps the inherited iterators.
                return new I0.D_2(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            case 0:
                return new I0.D_2(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (this.kind) {
            case 0:
                return new I0.D_2(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
