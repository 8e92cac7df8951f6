/*
 * HostPortParser subtype that carries only one OutputLookup, in its final scope field.
 */
package app.chain;

import app.icons.HostPortParser;

public final class ScopeHolder extends HostPortParser {
    public final OutputLookup scope;

    public ScopeHolder(OutputLookup scope) {
        this.scope = scope;
    }
}
