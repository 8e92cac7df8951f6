/*
 * Context element under a caller-supplied key that also implements CollectorDelegate;
 * FontScopeHolder builds the shared instance with HandlerKey.instance.
 */
package text.font;

import app.support.CollectorDelegate;

import context.ContextElementBase;
import context.ContextKey;
import context.ExecutionContext;

public final class FontExceptionHandler extends ContextElementBase implements CollectorDelegate {

    public FontExceptionHandler(ContextKey key) {
        super(key);
    }

    // Failures in font loading work are ignored.
    @Override
    public void handleException(ExecutionContext context, Throwable throwable) {
    }
}
