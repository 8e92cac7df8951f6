/*
 * Abstract set whose final size() forwards to count(), which subclasses implement.
 */
package app.wallet.collections;

import java.util.AbstractSet;
import java.util.Set;

public abstract class FixedSizeSet extends AbstractSet implements Set, r6.e_2 {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
