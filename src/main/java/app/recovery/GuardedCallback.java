package app.recovery;

import callbacks.ActionCallback;
import callbacks.ValueCallback;
import core.UnitValue;
import androidx.compose.runtime.State;

public final class GuardedCallback implements ActionCallback {

    public final boolean enabled;
    public final String message;
    public final ValueCallback onMessage;
    public final ActionCallback onSkip;
    public final State flagState;

    public GuardedCallback(boolean enabled, String message, ValueCallback onMessage,
                           ActionCallback onSkip, State flagState) {
        this.enabled = enabled;
        this.message = message;
        this.onMessage = onMessage;
        this.onSkip = onSkip;
        this.flagState = flagState;
    }

    @Override
    public Object invoke() {
        // flagState must hold a non-null Boolean or unboxing throws. An empty message always takes
        // the skip path, even when enabled.
        if (enabled && (boolean) flagState.getValue() && message.length() > 0) {
            ValueCallback handler = onMessage;
            // With onMessage null the guarded path does nothing, and onSkip is not called either.
            if (handler != null) {
                handler.invoke(message);
            }
        } else {
            onSkip.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
