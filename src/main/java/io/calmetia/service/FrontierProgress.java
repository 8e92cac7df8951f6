/*
 * Immutable value holding a frontier position, the millisecond time of its last change and a
 * changed flag. Equality needs all three fields to match, and hashCode and toString use the same
 * fields.
 */
package io.calmetia.service;

import app.nav.ErrorRecovery;
import app.startup.CodeUtils;

public final class FrontierProgress {
    public final boolean changed;

    public final long frontier;

    public final long lastChangeMs;

    /**
     * Argument order is frontier, lastChangeMs, changed, which differs from the order the fields
     * are declared in.
     */
    public FrontierProgress(long j, long j2, boolean z) {
        this.frontier = j;
        this.lastChangeMs = j2;
        this.changed = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrontierProgress)) {
            return false;
        }
        FrontierProgress other = (FrontierProgress) obj;
        return this.frontier == other.frontier && this.lastChangeMs == other.lastChangeMs && this.changed == other.changed;
    }

    public final int hashCode() {
        int result = Long.hashCode(this.frontier) * 31;
        // The running hash is passed with 31 and lastChangeMs to ErrorRecovery.mixLong.
        // Boolean.hashCode(changed), 1231 for true and 1237 for false, is then added to that
        // output.
        int result2 = ErrorRecovery.mixLong(result, 31, this.lastChangeMs);
        return Boolean.hashCode(this.changed) + result2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FrontierProgress(frontier=");
        sb.append(this.frontier);
        sb.append(", lastChangeMs=");
        sb.append(this.lastChangeMs);
        sb.append(", changed=");
        return CodeUtils.appendBooleanAndString(sb, this.changed, ")");
    }
}
