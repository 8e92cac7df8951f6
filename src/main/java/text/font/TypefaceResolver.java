/*
 * Resolves font requests to platform typefaces behind a shared cache. resolve adjusts the weight
 * through the interceptor and hands a TypefaceRequest to resolveTypeface, which returns a cached
 * loaded entry, or evicts an unloaded one and loads through the CompatHelper held by loaderConfig.
 * The cache lock is released while loading and taken again to store the result if the key is still
 * empty.
 */
package text.font;

import android.graphics.Typeface;

import app.compat.CompatHelper;
import app.support.CoroutineBuilders;
import app.support.JobElement;

import cache.LockedCache;

import collections.BoundedCache;

import context.EmptyContext;

import dispatch.Dispatcher;

import java.util.HashMap;
import java.util.LinkedHashSet;

import loading.DispatcherHolder;

import store.PrefsStore;

import tasks.ApprovalCoroutine;

public final class TypefaceResolver implements FontResolver {

    public final CompatHelper typefaceLoader;
    public final FontResolveInterceptor interceptor;
    /**
     * Shared with every resolver through FontCacheHolder.EMPTY_CACHE, so entries persist across
     * instances.
     */
    public final LockedCache typefaceCache;
    public final FontScopeHolder lockHolder;
    /**
     * Its delegate, cast to CompatHelper, is the platform resolver used during loading.
     */
    public final PrefsStore loaderConfig;

    public TypefaceResolver(CompatHelper typefaceLoader, Obstacle interceptor) {
        LockedCache typefaceCacheValue = FontCacheHolder.EMPTY_CACHE;
        Object defaultScope = FontScopeHolder.DEFAULT_SCOPE;
        LockedCache sharedCache = FontCacheHolder.EMPTY_CACHE;
        EmptyContext emptyContext = EmptyContext.instance;
        FontScopeHolder lockHolderValue = new FontScopeHolder();
        Dispatcher dispatcher = DispatcherHolder.DEFAULT;

        // Builds a scope from the shared handler, the default dispatcher, the empty context and a
        // new JobElement.
        CoroutineBuilders.createScope(FontScopeHolder.DEFAULT_SCOPE.plus(dispatcher).plus(emptyContext)
                .plus(new JobElement(null)));

        PrefsStore prefsStore = new PrefsStore(11);

        this.typefaceLoader = typefaceLoader;
        this.interceptor = interceptor;
        this.typefaceCache = typefaceCacheValue;
        this.lockHolder = lockHolderValue;
        this.loaderConfig = prefsStore;

        new ApprovalCoroutine(this, 13);
    }

    /**
     * Applies the interceptor first, so cache keys hold the adjusted weight rather than the
     * caller's.
     */
    public LoadedTypeface resolve(FontFamilies fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        FontWeight interceptedWeight = this.interceptor.intercept(fontWeight);
        return this.resolveTypeface(new TypefaceRequest(fontFamily, interceptedWeight, fontStyle, fontSynthesis, null));
    }

    public LoadedTypeface resolveTypeface(TypefaceRequest request) {
        LockedCache cache = this.typefaceCache;

        LoadedTypeface result;
        synchronized (cache.lock) {
            BoundedCache entries = (BoundedCache) cache.entries;
            result = (LoadedTypeface) entries.get(request);
            if (result != null) {
                if (result.loaded) {
                    return result;
                }

                // Drop the stale entry before loading again.
                BoundedCache staleEntries = (BoundedCache) cache.entries;

                Object removed;
                synchronized (staleEntries.lock) {
                    removed = ((HashMap) staleEntries.values).remove(request);
                    ((LinkedHashSet) staleEntries.keyOrder).remove(request);
                    // Size is lowered only when a value was actually present under the key.
                    if (removed != null) {
                        staleEntries.size = staleEntries.currentSize() - 1;
                    }
                }

                LoadedTypeface removedValue = (LoadedTypeface) removed;
            }
        }

        try {
            // getClass() on these fields throws NullPointerException when one is null, which the
            // catch below rewraps.
            this.lockHolder.getClass();
            PrefsStore prefsStore = this.loaderConfig;

            prefsStore.getClass();

            // A null family and DefaultFontFamily take the same path; any other type that is not
            // NamedFontFamily leaves result null.
            boolean isDefaultRoot = request.fontFamily == null || request.fontFamily instanceof DefaultFontFamily;
            CompatHelper compatPlatformResolver = (CompatHelper) prefsStore.delegate;
            int style = request.fontStyle;
            FontWeight weight = request.fontWeight;

            result = null;
            if (isDefaultRoot) {
                Typeface typeface;
                // API level 26 uses createFontFromFamily and every other level uses
                // createTypeface, both with a null family.
                switch (compatPlatformResolver.apiLevel) {
                    case 26:
                        typeface = CompatHelper.createFontFromFamily(null, weight, style);
                        break;
                    default:
                        typeface = CompatHelper.createTypeface(null, weight, style);
                }
                result = new LoadedTypeface(typeface);
            } else if (request.fontFamily instanceof NamedFontFamily) {
                result = new LoadedTypeface(compatPlatformResolver.matchTypeface(
                        (NamedFontFamily) request.fontFamily, weight, style));
            }

            if (result == null) {
                // Thrown inside the try, so callers receive it again as the cause of the outer
                // IllegalStateException.
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            // Any loader exception surfaces as IllegalStateException with the original as its
            // cause.
            throw new IllegalStateException("Could not load font", e);
        }

        // Loading ran without the lock, so two threads may load the same request; only the first
        // to get here stores its result, and each returns its own instance.
        synchronized (cache.lock) {
            BoundedCache entries = (BoundedCache) cache.entries;
            LoadedTypeface value = (LoadedTypeface) entries.get(request);
            if (value == null && result.loaded) {
                BoundedCache secondEntries = (BoundedCache) cache.entries;
                secondEntries.put(request, result);
            }
        }

        return result;
    }
}
