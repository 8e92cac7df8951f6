/*
 * Copies a label and text to the system clipboard and marks a MutableState as done, or, in its
 * reset form, clears four Compose states. The first constructor stores a Context, label, text and
 * result state and takes its kind from the caller. The second always sets kind 3 and reuses the
 * same Object fields to hold states instead. invoke casts those fields according to kind, so each
 * field's runtime type depends on which constructor built the object.
 */
package app.ui.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardCopyAction implements Function0 {
    /**
     * Holds a Context for the copy kinds and a MutableIntState for the reset kind; invoke casts it
     * to match.
     */
    public final Object context;
    /**
     * The clip label for the copy kinds, or a MutableIntState that the reset kind sets to 0.
     */
    public final Object label;
    public final MutableState resultState;
    /**
     * The copied text, or for the reset kind a MutableState that is set to false.
     */
    public final Object text;
    // 0..2 copy text to the clipboard, 3 resets the given states.
    public final int kind;

    public ClipboardCopyAction(Context context, String str, String str2, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.label = str;
        this.text = str2;
        this.resultState = mutableState;
    }

    /**
     * Always builds the reset kind; the four states land in the context, resultState, label and
     * text fields in that order.
     */
    public ClipboardCopyAction(MutableIntState context, MutableState resultState, MutableIntState mutableState, MutableState mutableState2) {
        this.kind = 3;
        this.context = context;
        this.resultState = resultState;
        this.label = mutableState;
        this.text = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.label;
        Object obj2 = this.context;
        MutableState state = this.resultState;
        switch (i) {
            case 0:
                // Kinds 0, 1 and 2 run the same steps. If the service is missing or is not a
                // ClipboardManager, the copy is skipped, but resultState is still set to true
                // below.
                Object systemService = ((Context) obj2).getSystemService("clipboard");
                ClipboardManager r2 = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (r2 != null) {
                    r2.setPrimaryClip(ClipData.newPlainText((String) obj, (String) this.text));
                }
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Object systemService2 = ((Context) obj2).getSystemService("clipboard");
                ClipboardManager r22 = systemService2 instanceof ClipboardManager ? (ClipboardManager) systemService2 : null;
                if (r22 != null) {
                    r22.setPrimaryClip(ClipData.newPlainText((String) obj, (String) this.text));
                }
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                Object systemService3 = ((Context) obj2).getSystemService("clipboard");
                ClipboardManager r23 = systemService3 instanceof ClipboardManager ? (ClipboardManager) systemService3 : null;
                if (r23 != null) {
                    r23.setPrimaryClip(ClipData.newPlainText((String) obj, (String) this.text));
                }
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any kind not matched above lands here. Both int states go to 0, resultState to null
            // and the fourth state to false.
            default:
                ((MutableIntState) obj2).setIntValue(0);
                state.setValue(null);
                ((MutableIntState) obj).setIntValue(0);
                ((MutableState) this.text).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
