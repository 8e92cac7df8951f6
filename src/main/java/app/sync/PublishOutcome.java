/*
 * Immutable result combining a PublishResult with retry and terminal flags, compared by all three
 * fields and printed as PublishOutcome(kind=..., shouldRetry=..., isTerminal=...).
 */
package app.sync;

import app.nav.ErrorRecovery;
import app.startup.CodeUtils;

public final class PublishOutcome {

    public final PublishResult kind;
    public final boolean shouldRetry;
    public final boolean isTerminal;

    /**
     * The two flags are independent; no combination is rejected.
     */
    public PublishOutcome(PublishResult kind, boolean shouldRetry, boolean isTerminal) {
        this.kind = kind;
        this.shouldRetry = shouldRetry;
        this.isTerminal = isTerminal;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PublishOutcome)) return false;
        PublishOutcome other = (PublishOutcome) object;
        return kind == other.kind && shouldRetry == other.shouldRetry && isTerminal == other.isTerminal;
    }

    @Override
    public int hashCode() {
        // kind's hash times 31 goes with shouldRetry to ErrorRecovery.mixBoolean, and isTerminal's
        // Boolean hash is added last, so swapping the flags changes the hash.
        int hash = kind.hashCode() * 31;
        hash = ErrorRecovery.mixBoolean(hash, 31, shouldRetry);
        return Boolean.hashCode(isTerminal) + hash;
    }

    @Override
    public String toString() {
        return CodeUtils.appendBooleanAndString(new StringBuilder("PublishOutcome(kind=").append(kind)
                .append(", shouldRetry=").append(shouldRetry).append(", isTerminal="), isTerminal, ")");
    }
}
