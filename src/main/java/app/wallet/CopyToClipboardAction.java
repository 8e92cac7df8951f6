/*
 * Callback that copies $copyText to the system clipboard as a plain-text clip and then sets
 * $showCopiedFeedback$delegate to true. Every input is fixed at construction, so each invoke
 * repeats the same copy with the same label.
 */
package app.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class CopyToClipboardAction implements q6.a_2 {
    public final Context $context;
    public final String $copyText;
    public final boolean $labelCopied;
    public final String $labelCopy;
    public final String $labelCopyAddress;
    public final androidx.compose.runtime.MutableState $showCopiedFeedback$delegate;

    public CopyToClipboardAction(Context context, boolean z, String str, String str2, String str3, androidx.compose.runtime.MutableState mutableState) {
        this.$context = context;
        this.$labelCopied = z;
        this.$labelCopy = str;
        this.$labelCopyAddress = str2;
        this.$copyText = str3;
        this.$showCopiedFeedback$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        ClipboardManager clipboardManager;
        Object systemService = this.$context.getSystemService("clipboard");
        // getSystemService may return null or another type; then the copy is skipped, but the
        // feedback state below is still set.
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        } else {
            clipboardManager = null;
        }
        // This is the clip label, not the copied text: $labelCopy when $labelCopied is true, else
        // $labelCopyAddress.
        String str = this.$labelCopied ? this.$labelCopy : this.$labelCopyAddress;
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(str, this.$copyText));
        }
        this.$showCopiedFeedback$delegate.setValue(Boolean.TRUE);
        return c6.r_2.a;
    }
}
