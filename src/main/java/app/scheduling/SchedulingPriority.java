/*
 * Subclass of CodecSession whose only addition is the shared HIGH instance, built in the static
 * block with the value 4.
 */
package app.scheduling;

import text.codec.CodecSession;

public final class SchedulingPriority extends CodecSession {

    public static final SchedulingPriority HIGH;

    public SchedulingPriority(int value) {
        super(value);
    }

    static {
        HIGH = new SchedulingPriority(4);
    }
}
