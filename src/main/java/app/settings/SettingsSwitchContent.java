/*
 * Composable content for settings rows, with kind choosing the row: kinds 0 to 3 and the default
 * each read a Boolean from state and hand it, with a remembered BooleanSettingCallback, to
 * androidx.compose.material3.a_2.a, while kind 4 calls g1.b with a remembered ToggleAction. Every
 * branch first checks whether composition can be skipped, and every branch returns Unit. The
 * remembered callback lives in the composer's slot table and is rebuilt only when viewModel
 * changes instance, while the Boolean is read afresh at each composition.
 */
package app.settings;

import u0.g1;

public final class SettingsSwitchContent implements q6.Function2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public SettingsSwitchContent(SettingsViewModel viewModel, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.state = mutableState;
    }

    @Override // q6.Function2
    public final Object invoke(Object arg0, Object arg1) {
        Object unit = c6.Unit.INSTANCE;
        // Composer.Empty is what rememberedValue returns for a slot never written, which marks a
        // first composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        SettingsViewModel viewModel = this.viewModel;
        androidx.compose.runtime.MutableState settingState = this.state;
        // Branch kinds do not line up with callback kinds: branch 2 builds callback 3
        // (setCustomNodeEnabled) and branch 3 builds callback 2 (setCustomNodeExclusive plus
        // applyOwnNodeNow).
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                    // When the low two bits of the second argument equal 2 and composer.getSkipping() is
                    // true, only composer.skipToGroupEnd() runs and nothing is drawn.
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reading the MutableState value during composition subscribes this
                        // composition to it, so a change to the setting recomposes the row with
                        // the new value.
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        // A new callback is built and stored only when composer.changedInstance(viewModel) is
                        // true or the slot holds the empty marker. Otherwise the stored one is
                        // reused, so callbacks must capture nothing but viewModel, never per-call
                        // values such as boolValue.
                        boolean shouldWriteFirst = composer.changedInstance(viewModel);
                        Object nextSlot = composer.rememberedValue();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 0);
                            composer.updateRememberedValue(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false,
                                g1.o(R0.t_2.c, R0.K_2.d(4286336511L), composer), null, composer, 0, 92);
                    }
                    return unit;
                }
            // Kind 1 mirrors kind 0 with callback kind 1, which calls setDandelionEnabled, and its
            // own color constant.
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                    if ((((Integer) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        // changedInstance and rememberedValue each consume the next slot in the
                        // composer's table, so their order must stay the same from one composition
                        // to the next.
                        boolean shouldWriteFirst = composer.changedInstance(viewModel);
                        Object nextSlot = composer.rememberedValue();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 1);
                            composer.updateRememberedValue(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false,
                                g1.o(R0.t_2.c, R0.K_2.d(4280723098L), composer), null, composer, 0, 92);
                    }
                    return unit;
                }
            // Kind 2 passes null where kinds 0, 1 and the default pass a g1.o value, and 124
            // instead of 92 as the last argument.
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                    if ((((Integer) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        boolean shouldWriteFirst = composer.changedInstance(viewModel);
                        Object nextSlot = composer.rememberedValue();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 3);
                            composer.updateRememberedValue(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false, null, null,
                                composer, 0, 124);
                    }
                    return unit;
                }
            // Kind 3 uses callback kind 2, so a change sets the exclusive flag and then calls
            // applyOwnNodeNow.
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        boolean shouldWriteFirst = composer.changedInstance(viewModel);
                        Object nextSlot = composer.rememberedValue();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 2);
                            composer.updateRememberedValue(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false, null, null,
                                composer, 0, 124);
                    }
                    return unit;
                }
            // Kind 4 never reads settingState during composition; the remembered ToggleAction,
            // when invoked, writes PinStep.None into it and calls refreshWalletConfig.
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean shouldWriteFirst = composer.changedInstance(viewModel);
                        Object nextSlot = composer.rememberedValue();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new ToggleAction(viewModel, settingState, 4);
                            composer.updateRememberedValue(nextSlot);
                        }
                        q6.Function0 action = (q6.Function0) nextSlot;
                        androidx.compose.foundation.layout.PaddingValues defaults = u0.y_2.a;
                        // u0.y_2.a is given AppColors.accent and the composer, and
                        // WalletScreens.SlotCapK is also handed to g1.b.
                        g1.b(action, null, false, null, u0.y_2.a(app.support.AppColors.accent, 0L, 0L, 0L, composer, 14), null, null,
                                null, null, WalletScreens.SlotCapK, composer, 805306368, 494);
                    }
                    return unit;
                }
            // The default branch covers kind 5 and any other value, using callback kind 4, which
            // falls to setBetaUpdates.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        boolean shouldWriteFirst = composer.changedInstance(viewModel);
                        Object nextSlot = composer.rememberedValue();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 4);
                            composer.updateRememberedValue(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false,
                                g1.o(R0.t_2.c, R0.K_2.d(4294929664L), composer), null, composer, 0, 92);
                    }
                    return unit;
                }
        }
    }
}
