/*
 * Abstract list whose final size() forwards to count(); subclasses supply count and elementAt.
 */
package app.wallet.collections;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedSizeList extends AbstractList implements List, r6.c_2 {
    public abstract int count();

    public abstract Object elementAt(int index);

    @Override
    public final Object remove(int index) {
        return elementAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
