/*
 * When invoked, it calls onMessage with the message only if enabled is true, the state flag
 * currently reads true and the message is non-empty. Otherwise it calls onSkip. The flag is read
 * at call time, not at construction.
 */
package app.recovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class GuardedCallback implements Function0 {

    public final boolean enabled;
    public final String message;
    public final Function1 onMessage;
    public final Function0 onSkip;
    public final State flagState;

    public GuardedCallback(boolean enabled, String message, Function1 onMessage,
                           Function0 onSkip, State flagState) {
        this.enabled = enabled;
        this.message = message;
        this.onMessage = onMessage;
        this.onSkip = onSkip;
        this.flagState = flagState;
    }

    @Override
    public Object invoke() {
        if (enabled && (boolean) flagState.getValue() && message.length() > 0) {
            Function1 handler = onMessage;
            // If onMessage is null, the passing case does nothing and onSkip is not called either.
            // onSkip itself must be non-null.
            if (handler != null) {
                handler.invoke(message);
            }
        } else {
            onSkip.invoke();
        }
        return Unit.INSTANCE;
    }
}
