/*
 * Exposes 22 lowercase currency codes, from usd and btc to nok, as one shared static list.
 */
package app.wallet2;

import java.util.List;

public abstract class FiatCodes {
    public static final List fiatCodes = S6.l_2.N(new String[]{"usd", "btc", "eur", "inr", "cny", "jpy", "brl", "ngn", "php", "idr", "rub", "gbp", "krw", "vnd", "try", "mxn", "cad", "aud", "zar", "chf", "sek", "nok"});
}
