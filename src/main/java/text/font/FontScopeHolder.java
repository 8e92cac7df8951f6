/*
 * Holds the shared FontExceptionHandler keyed by HandlerKey.instance.
 */
package text.font;

import app.support.HandlerKey;

public final class FontScopeHolder {
    public static final FontExceptionHandler DEFAULT_SCOPE = new FontExceptionHandler(HandlerKey.instance);
}
