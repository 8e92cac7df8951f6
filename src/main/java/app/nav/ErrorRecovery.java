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

    public static String appendLongAndClose(long value, String close, StringBuilder builder) {
        return builder.append(value).append(close).toString();
    }
}
