/*
 * Renders one of eight screen-level composables chosen by kind, using five Object fields and an
 * int flags field as arguments. Three constructors fix the kind (4, 3 and 1), and one takes it as
 * its last argument. invoke casts each field to the type its branch's target expects, so the
 * constructor and the kind must match. Every branch except kind 4 ignores the invoke int and
 * passes flags, with bit 0 set, through updateChangedFlags; kind 4 hands both invoke arguments to
 * a new ReplyBarLambda.
 */
package app.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.hub.api.SelnoBexClient;
import app.jalvinix.ui.ActionRunner;
import app.jalvinix.ui.StateUpdater;
import destination.DestinationScreens;
import app.hub.ChatViewModel;
import app.hub.ForumScreenKt;
import app.hub.ReplySender;
import io.calmetia.core.db.entity.TransactionEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lock.DialogContent;
import app.nav.SettingsNavigator;
import app.pin.BiometricHelper;
import app.pin.PinManager;
import pin.PinState;
import app.calmetia.ui.CoinType;
import screens.RowStyle;
import app.calmetia.ui.ScreenComposablesKt;
import app.settings.SettingsViewModel;
import settings.WalletScreens;
import app.wallet2.WalletManager;

public final class ScreenLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;
    public final Object fifth;

    /**
     * Fixes kind 4. It stores the chat view model, flags and four states, which invoke passes to
     * ReplyBarLambda in this same order.
     */
    public ScreenLambda(ChatViewModel chatViewModel, int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 4;
        this.first = chatViewModel;
        this.flags = i;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
        this.fifth = mutableState4;
    }

    /**
     * Stores the five objects in field order; the sixth argument is flags and the seventh is kind.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.flags = i;
    }

    /**
     * Fixes kind 3. The callbacks are put into fields out of parameter order. Kind 3's call reads
     * third, second, first, fourth and fifth, so it gets back function1, actionCallback,
     * actionCallback2, actionCallback3 and then the client.
     */
    public ScreenLambda(Function1 function1, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, SelnoBexClient selnoBexClient, int i) {
        this.kind = 3;
        this.third = function1;
        this.second = actionCallback;
        this.first = actionCallback2;
        this.fourth = actionCallback3;
        this.fifth = selnoBexClient;
        this.flags = i;
    }

    /**
     * Fixes kind 1. As with kind 3, invoke undoes the field order: qrScanScreen gets function1,
     * function12, function13, function14 and then actionCallback.
     */
    public ScreenLambda(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 actionCallback, int i) {
        this.kind = 1;
        this.third = function1;
        this.fourth = function12;
        this.first = function13;
        this.fifth = function14;
        this.second = actionCallback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each field is read into a local once; each branch then casts the locals to its own
        // parameter types.
        Object obj3 = this.fifth;
        Object obj4 = this.second;
        Object obj5 = this.fourth;
        Object third = this.third;
        Object obj6 = this.first;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AssetColors.showAssetRow((String) obj6, (Function0) obj4, (Function1) third, (Function1) obj5, (AssetViewModel) obj3, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.flags;
                ScreenComposablesKt.qrScanScreen((Function1) third, (Function1) obj5, (Function1) obj6, (Function1) obj3, (Function0) obj4, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TransactionEntity entity = (TransactionEntity) obj6;
                int flags = this.flags;
                ScreenComposablesKt.transactionRow(entity, (Function0) obj4, (Modifier) third, (CoinType) obj5, (RowStyle) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ForumScreenKt.ForumContent((Function1) third, (Function0) obj4, (Function0) obj6, (Function0) obj5, (SelnoBexClient) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Every call creates a fresh ReplyBarLambda and returns its result unchanged, so
                // this branch leaves the handling of the composer and int to that lambda.
                return new ReplyBarLambda((ChatViewModel) obj6, this.flags, (MutableState) obj4, (MutableState) third, (MutableState) obj5, (MutableState) obj3).invoke(obj, obj2);
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DestinationScreens.DestinationScreen((WalletManager) obj6, (PinManager) obj4, (BiometricHelper) third, (PinState) obj5, (SelnoBexClient) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = (String) obj6;
                DialogContent.PassphraseFields(str, (String) obj4, (Function1) third, (Function1) obj5, (Modifier) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 7 and any other unmatched kind call RecoveryPhraseScreen.
            default: {
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                WalletScreens.RecoveryPhraseScreen((SettingsNavigator) obj6, (PinManager) obj4, (BiometricHelper) third, (WalletManager) obj5, (SettingsViewModel) obj3, it, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
