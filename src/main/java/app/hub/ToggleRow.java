/*
 * Re-invokes ForumScreenKt.HandleInput with ten captured values: three strings, a nullable
 * Boolean, two flags, a value callback and three actions. It also passes the stored change value
 * with its lowest bit set, through d_2.Y. Fields are forwarded in constructor order, which must
 * match the HandleInput parameter order, because several share a type and a swap would still
 * compile. $canSend is a boxed Boolean and is passed on as is, null included.
 */
package app.hub;

import c6.r_2;
import q6.a_2;
import q6.c_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

public final class ToggleRow implements e_2 {
    public final Boolean $canSend;
    public final String $hint;
    public final c_2 $onChange;
    public final a_2 $onConfirm;
    public final a_2 $onDismiss;
    public final a_2 $onRetry;
    public final String $subtitle;
    public final int $updateChangedFlags;
    public final boolean $value;
    public final boolean $visible;
    public final String $walletName;

    public ToggleRow(String str, String str2, Boolean canSend, boolean z, boolean z2, String str3, c_2 onChange, a_2 onConfirm, a_2 onRetry, a_2 onDismiss, int i) {
        this.$walletName = str;
        this.$subtitle = str2;
        this.$canSend = canSend;
        this.$value = z;
        this.$visible = z2;
        this.$hint = str3;
        this.$onChange = onChange;
        this.$onConfirm = onConfirm;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
        this.$updateChangedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        ForumScreenKt.HandleInput(this.$walletName, this.$subtitle, this.$canSend, this.$value, this.$visible, this.$hint, this.$onChange, this.$onConfirm, this.$onRetry, this.$onDismiss, composer, d_2.Y(this.$updateChangedFlags | 1));
        return r_2.a;
    }
}
