/*
 * Supplies the empty and "_testnet" suffixes that ProbeAction places in wallet database file
 * names.
 */
package app.wallet2;

import java.util.List;

public abstract class NetworkSuffixes {
    public static final List suffixes = S6.l_2.N(new String[]{"", "_testnet"});

    public static List getSuffixes() {
        return suffixes;
    }
}
