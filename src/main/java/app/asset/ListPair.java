/*
 * Bundles two ArrayLists in final fields so both can be passed around as one value.
 */
package app.asset;

import java.util.ArrayList;

/**
 * Holds two lists together.
 */
public final class ListPair {

    public final ArrayList first;

    public final ArrayList second;

    public ListPair(ArrayList first, ArrayList second) {
        this.first = first;
        this.second = second;
    }
}
