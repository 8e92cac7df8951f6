/*
 * Renders a chat thread's reply bar as a Compose lambda that takes the composer and its changed
 * flags. The constructor packs the view model, an int and four MutableState holders into fields,
 * and invoke reads them back. While the view model's client holds a token it calls SubmitButton;
 * otherwise it opens an empty group. Three callbacks are kept across recompositions: the text
 * updater is built once, the toggle is rebuilt when the view model changes, and the sender is
 * rebuilt when the view model or the int changes.
 */
package app.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.hub.AutoRefreshToggle;
import app.hub.ChatViewModel;
import app.hub.ForumScreenKt;
import app.hub.ReplySender;
import app.jalvinix.ui.StateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ScreenLambda}'s kind 4, the thread's reply bar (moved here from that class, whose other bodies re-run screens
 * that exist nowhere; ScreenLambda hands kind 4 on): the text, the auto-refresh toggle ({@link AutoRefreshToggle},
 * ActionRunner's tag 11), the sending flag, the reply error and the send ({@link ReplySender}).
 */
public final class ReplyBarLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * The ChatViewModel. Its client's token decides whether the bar shows, and it keys two of the
     * remembered callbacks.
     */
    public final Object first;
    /**
     * MutableState read as a Boolean. It is SubmitButton's first argument and is also handed to
     * both the toggle and the sender.
     */
    public final Object second;
    /**
     * MutableState holding the reply text as a String. StateUpdater writes it and ReplySender
     * receives it.
     */
    public final Object third;
    /**
     * Boolean state passed as SubmitButton's fourth argument.
     */
    public final Object fourth;
    /**
     * Int handed to ReplySender. A change to it rebuilds the remembered sender.
     */
    public final int flags;
    /**
     * String state passed as SubmitButton's fifth argument.
     */
    public final Object fifth;

    public ReplyBarLambda(ChatViewModel chatViewModel, int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        // The constructor always sets kind 4, so invoke only ever takes its case 4 branch.
        this.kind = 4;
        this.first = chatViewModel;
        this.flags = i;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
        this.fifth = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.fifth;
        Object obj4 = this.second;
        Object obj5 = this.fourth;
        Object third = this.third;
        Object obj6 = this.first;
        switch (this.kind) {
            case 4: {
                Composer composer = (Composer) obj;
                // When the changed flags report no input change and the composer allows skipping,
                // the bar keeps its previous content.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatViewModel viewModel = (ChatViewModel) obj6;
                    // The reply form is only shown while the client holds a token.
                    if (viewModel.client.hasToken()) {
                        // The two branches open replace groups with different keys, and the shared
                        // endReplaceGroup closes whichever one was opened.
                        composer.startReplaceGroup(-1751212162);
                        MutableState second = (MutableState) obj4;
                        boolean booleanValue = (Boolean) second.getValue();
                        MutableState first = (MutableState) third;
                        String str2 = (String) first.getValue();
                        Object obj7 = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The empty marker means nothing is remembered in this slot yet. The
                        // updater has no key, so it keeps the first text state it was built with.
                        if (obj7 == empty) {
                            obj7 = new StateUpdater(first, 6);
                            composer.updateRememberedValue(obj7);
                        }
                        Function1 onTextChange = (Function1) obj7;
                        boolean charAt = (Boolean) ((MutableState) obj5).getValue();
                        String str3 = (String) ((MutableState) obj3).getValue();
                        boolean changed = composer.changed(viewModel);
                        Object obj8 = composer.rememberedValue();
                        if (changed || obj8 == empty) {
                            obj8 = new AutoRefreshToggle(viewModel, 11, second);
                            composer.updateRememberedValue(obj8);
                        }
                        Function0 onAction = (Function0) obj8;
                        boolean changedViewModel = composer.changed(viewModel);
                        int index = this.flags;
                        // The bitwise OR makes both changed calls run every time. Each call takes
                        // a slot in the composer, so short-circuiting would shift the slot order.
                        boolean changedAny = changedViewModel | composer.changed(index);
                        Object obj9 = composer.rememberedValue();
                        if (changedAny || obj9 == empty) {
                            obj9 = new ReplySender(viewModel, index, first, second);
                            composer.updateRememberedValue(obj9);
                        }
                        ForumScreenKt.SubmitButton(booleanValue, str2, onTextChange, charAt, str3, onAction, (Function0) obj9, composer, 384);
                    } else {
                        composer.startReplaceGroup(-1755996299);
                    }
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
