/*
 * Renders one of five composables chosen by kind, with its arguments kept in four Object fields
 * and an int flags field. Kind 0, built by the OwnedAsset constructor, draws a Button whose click
 * handler is an AssetSelectAction remembered in the composition. Kinds 1 to 3 and the default cast
 * the fields to the parameter types of LockScreen, phraseGrid, amountInputContent or showIconCard
 * and forward them. Because the fields are untyped, the constructor and the kind must agree, or
 * the casts in invoke throw.
 */
package app.ui.wallet;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import io.calmetia.ui.wallet.WalletComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lock.DialogContent;
import app.uri.OwnedAsset;
import app.nav.SettingsNavigator;
import app.pin.BiometricHelper;
import app.pin.PinManager;
import app.settings.SettingsViewModel;
import settings.WalletScreens;
import wallet.WalletViewsKt;
import app.wallet2.WalletManager;

public final class ScaffoldLambda implements Function2 {
    public final Object target;
    public final Object data;
    public final Object first;
    public final Object second;
    public final int flags;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * The fifth argument becomes flags and the sixth becomes kind.
     */
    public ScaffoldLambda(Object target, Object data, Object first, Object second, int value, int size) {
        this.kind = size;
        this.target = target;
        this.data = data;
        this.first = first;
        this.second = second;
        this.flags = value;
    }

    /**
     * Stores the index i in flags; in kind 0 it is checked for change, not used as flags for a
     * composable.
     */
    public ScaffoldLambda(OwnedAsset ownedAsset, int i, AssetViewModel assetViewModel, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.target = ownedAsset;
        this.flags = i;
        this.data = assetViewModel;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String stringResource;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits equal 2 and the composer is skipping, the button is not
                // drawn again.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    OwnedAsset asset = (OwnedAsset) this.target;
                    // The three change checks are joined with non-short-circuit |, so every
                    // composer.changed call runs each time and the composer sees the same sequence
                    // of calls on every pass.
                    boolean changed = composer.changed(asset);
                    int index = this.flags;
                    boolean changedIndex = changed | composer.changed(index);
                    AssetViewModel viewModel = (AssetViewModel) this.data;
                    boolean changedAny = changedIndex | composer.changed(viewModel);
                    Object remembered = composer.rememberedValue();
                    // A new AssetSelectAction is built only when the asset, index or view model
                    // changed, or on the first pass when nothing is remembered. The two
                    // MutableStates are not compared, so the remembered action keeps the ones it
                    // was built with.
                    if (changedAny || remembered == Composer.Companion.getEmpty()) {
                        remembered = new AssetSelectAction(asset, index, viewModel, (MutableState) this.first, (MutableState) this.second);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // The content padding is 10 on the left and right and 0 on the top and bottom,
                    // as Dp values for PaddingValuesImpl.
                    float horizontal = 10;
                    float vertical = 0;
                    ButtonKt.Button(onClick, null, false, null, null, null, null, new PaddingValuesImpl(horizontal, vertical, horizontal, vertical), null, TransactionViewKt.buttonContent, composer, 817889280, 382);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kinds 1 to 3 ignore the invoke int and pass flags, with bit 0 set and run
                // through updateChangedFlags, as the last argument.
                int number = this.flags;
                DialogContent.LockScreen((SettingsNavigator) this.target, (PinManager) this.data, (BiometricHelper) this.first, (WalletManager) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                stringResource = (String) this.target;
                int number = this.flags;
                WalletScreens.phraseGrid(stringResource, (Function0) this.data, (Function0) this.first, (SettingsViewModel) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                stringResource = (String) this.target;
                String value2 = (String) this.data;
                int number = this.flags;
                WalletViewsKt.amountInputContent(stringResource, value2, (Function0) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            }
            // Kind 4 and any other unmatched kind land here. Flags are computed first, then the
            // four fields are cast to an icon, a text, a callback and a Modifier for showIconCard.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int number = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ImageVector value3 = (ImageVector) this.target;
                String value4 = (String) this.data;
                Function0 value5 = (Function0) this.first;
                Modifier value6 = (Modifier) this.second;
                WalletComposablesKt.showIconCard(value3, value4, value5, value6, composer, number);
                return Unit.INSTANCE;
            }
        }
    }
}
