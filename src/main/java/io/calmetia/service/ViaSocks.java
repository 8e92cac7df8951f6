/*
 * Value wrapper for a port number, equal to another ViaSocks only when the ports match. Any int is
 * accepted with no range check, and hashCode is the port itself.
 */
package io.calmetia.service;

public final class ViaSocks {
    public final int port;

    public ViaSocks(int port) {
        this.port = port;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViaSocks)) {
            return false;
        }
        return this.port == ((ViaSocks) other).port;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.port);
    }

    @Override
    public final String toString() {
        return "ViaSocks(port=" + this.port + ")";
    }
}
