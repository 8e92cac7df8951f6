package app.nav;

/** Shared hashCode and toString steps of the value classes. */
public final class ErrorRecovery {
    private ErrorRecovery() {
    }

    /** Adds {@code value}'s hash to {@code hash}, then multiplies by {@code multiplier}. */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** A builder holding prefix + value + middle, for the caller to finish. */
    public static StringBuilder messageBuilder(long value, String prefix, String middle) {
        return new StringBuilder(prefix).append(value).append(middle);
    }

    /** Ends a draw transform: restores the canvas and the size saved before it. */
    public static void restoreDrawState(androidx.compose.ui.graphics.drawscope.DrawContext scope, long savedSize) {
        scope.getCanvas().restore();
        T0.DrawR8.setSize(scope, savedSize);
    }

    public static String appendLongAndClose(long value, String close, StringBuilder builder) {
        return builder.append(value).append(close).toString();
    }
}
