/*
 * Holds the shared LockedCache, built with 13, and constructs a CompatHelper when the class
 * initializes.
 */
package text.font;

import app.compat.CompatHelper;

import cache.LockedCache;

public abstract class FontCacheHolder {
    public static final LockedCache EMPTY_CACHE = new LockedCache(13);

    static {
        new CompatHelper();
    }
}
