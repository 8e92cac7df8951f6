/*
 * Callback that builds a share message from $baseText and opens the system chooser with an
 * ACTION_SEND plain-text intent. $hasAmount picks the template. Only the template used when
 * $hasAmount is false may get a payment URI appended, built from $baseText and the sats parsed
 * from $amountInput at invoke time.
 */
package app.wallet;

import android.content.Context;
import android.content.Intent;

import app.uri.AmountFormat;
import app.uri.PaymentUri;
import app.uri.UriUtils;

import java.math.BigDecimal;
import java.util.Arrays;

public final class ShareTextAction implements q6.a_2 {
    public final androidx.compose.runtime.MutableState $amountInput;
    public final String $baseText;
    public final String $chooserTitle;
    public final Context $context;
    public final boolean $hasAmount;
    public final String $shareTextWithAmount;
    public final String $shareTextWithoutAmount;

    public ShareTextAction(Context context, String str, boolean z, String str2, String str3, String str4, androidx.compose.runtime.MutableState mutableState) {
        this.$context = context;
        this.$chooserTitle = str;
        this.$hasAmount = z;
        this.$shareTextWithAmount = str2;
        this.$baseText = str3;
        this.$shareTextWithoutAmount = str4;
        this.$amountInput = mutableState;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        String str = this.$baseText;
        if (this.$hasAmount) {
            // Each template is formatted with exactly one argument, $baseText, so it may hold at
            // most one specifier; a second one makes String.format throw
            // MissingFormatArgumentException.
            Object[] objArrCopyOf = Arrays.copyOf(new Object[]{str}, 1);
            sb.append(String.format(this.$shareTextWithAmount, objArrCopyOf));
        } else {
            Object[] objArrCopyOf2 = Arrays.copyOf(new Object[]{str}, 1);
            sb.append(String.format(this.$shareTextWithoutAmount, objArrCopyOf2));
            BigDecimal coinUnit = AmountFormat.COIN_UNIT;
            // Read at invoke time, not at construction. A null parse or a value of 0 or below adds
            // nothing, while 1500 appends a newline and the URI for 1500.
            Long lParseSats = AmountFormat.parseSats((String) this.$amountInput.getValue());
            if (lParseSats != null && lParseSats.longValue() > 0) {
                int i = UriUtils.DEFAULT_FLAGS;
                sb.append("\n".concat(UriUtils.INSTANCE.buildPaymentUri(str, lParseSats)));
            }
        }
        String string = sb.toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", string);
        Intent intentCreateChooser = Intent.createChooser(intent, this.$chooserTitle);
        this.$context.startActivity(intentCreateChooser);
        return c6.r_2.a;
    }
}
