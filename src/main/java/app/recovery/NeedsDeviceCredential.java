/*
 * An Outcome carrying a single int, request, which alone decides equality and the hash code.
 * Integer.hashCode returns the value itself, so request 4 hashes to 4. ToggleAction replaces this
 * state with a copy whose request is one higher.
 */
package app.recovery;

import app.nav.ComposeUiUpdater;

public final class NeedsDeviceCredential extends Outcome {

    public final int request;

    public NeedsDeviceCredential(int request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NeedsDeviceCredential)) return false;
        NeedsDeviceCredential that = (NeedsDeviceCredential) other;
        return this.request == that.request;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(request);
    }

    @Override
    public String toString() {
        return ComposeUiUpdater.appendAndClose(new StringBuilder("NeedsDeviceCredential(request="), request, ")");
    }
}
