/*
 * Two-argument body that calls g1.c with a shape from l0.e_2.a(16), colors from g1.m and content
 * built by G0.g_2.b around a new GameState made from the six captured values.
 */
package app.wallet;

import u0.g1;

public final class WalletTopBarContent implements q6.e_2 {
    public final q6.a_2 $onBack;
    public final q6.a_2 $onMore;
    public final long $timeBehindAmount;
    public final String $timeBehindLabel;
    public final String $txKey;
    public final String $txTitle;

    public WalletTopBarContent(String str, String str2, String str3, long j, q6.a_2 actionCallback, q6.a_2 actionCallback2) {
        this.$txTitle = str;
        this.$timeBehindLabel = str2;
        this.$txKey = str3;
        this.$timeBehindAmount = j;
        this.$onBack = actionCallback;
        this.$onMore = actionCallback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.o_2 composer = (y0.o_2) obj;
        // Same guard as LabelTextContent: when the int argument's low two bits equal 2 and
        // composer.C() is true, only composer.P() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
            l0.d_2 shape = l0.e_2.a(16);
            u0.G_2 colors = g1.m(((u0.Z_2) composer.k(u0.b0_2.a)).p, composer, 0);
            // GameState receives the six fields in the same order this constructor took them.
            g1.c(null, shape, colors, null, null, G0.g_2.b(495530969, new GameState(this.$txTitle, this.$timeBehindLabel, this.$txKey, this.$timeBehindAmount, this.$onBack, this.$onMore), composer), composer, 196608, 25);
        } else {
            composer.P();
        }
        return c6.r_2.a;
    }
}
