package app.settings;

import u0.g1;

/**
 * Trailing control for a settings row, chosen by kind. Kinds 0, 1 and the default draw a switch
 * with a fixed color argument, 2 and 3 a switch without one, and 4 a button. Kind 2 wires
 * BooleanSettingCallback 3 (setCustomNodeEnabled) and kind 3 wires callback 2
 * (setCustomNodeExclusive), so keep both numberings in step.
 */
public final class SettingsSwitchContent implements q6.Function2 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final y0.W_2 state;

    public SettingsSwitchContent(SettingsViewModel viewModel, y0.W_2 mutableState, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.state = mutableState;
    }

    @Override // q6.Function2
    public final Object invoke(Object arg0, Object arg1) {
        c6.Unit unit = c6.Unit.INSTANCE;
        y0.Q_2 empty = y0.l_2.a;
        SettingsViewModel viewModel = this.viewModel;
        y0.W_2 settingState = this.state;
        switch (this.kind) {
            case 0:
                {
                    y0.o_2 composer = (y0.o_2) arg0;
                    // When the low two bits of the second argument equal 2 and composer.C() is
                    // true, only composer.P() runs and nothing is drawn.
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        // A new callback is built and stored only when composer.h(viewModel) is
                        // true or the slot holds the empty marker. Otherwise the stored one is
                        // reused, so callbacks must capture nothing but viewModel, never per-call
                        // values such as boolValue.
                        boolean shouldWriteFirst = composer.h(viewModel);
                        Object nextSlot = composer.L();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 0);
                            composer.e0(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false,
                                g1.o(R0.t_2.c, R0.K_2.d(4286336511L), composer), null, composer, 0, 92);
                    }
                    return unit;
                }
            case 1:
                {
                    y0.o_2 composer = (y0.o_2) arg0;
                    if ((((Integer) arg1).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        boolean shouldWriteFirst = composer.h(viewModel);
                        Object nextSlot = composer.L();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 1);
                            composer.e0(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false,
                                g1.o(R0.t_2.c, R0.K_2.d(4280723098L), composer), null, composer, 0, 92);
                    }
                    return unit;
                }
            case 2:
                {
                    y0.o_2 composer = (y0.o_2) arg0;
                    if ((((Integer) arg1).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        boolean shouldWriteFirst = composer.h(viewModel);
                        Object nextSlot = composer.L();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 3);
                            composer.e0(nextSlot);
                        }
                        // Unlike kinds 0, 1 and the default, this switch passes null for the color
                        // argument and 124 as the last value.
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false, null, null,
                                composer, 0, 124);
                    }
                    return unit;
                }
            case 3:
                {
                    y0.o_2 composer = (y0.o_2) arg0;
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        boolean shouldWriteFirst = composer.h(viewModel);
                        Object nextSlot = composer.L();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 2);
                            composer.e0(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false, null, null,
                                composer, 0, 124);
                    }
                    return unit;
                }
            case 4:
                {
                    y0.o_2 composer = (y0.o_2) arg0;
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        boolean shouldWriteFirst = composer.h(viewModel);
                        Object nextSlot = composer.L();
                        if (shouldWriteFirst || nextSlot == empty) {
                            // The button captures settingState itself because ToggleAction kind 4
                            // writes PinStep.None into it.
                            nextSlot = new ToggleAction(viewModel, settingState, 4);
                            composer.e0(nextSlot);
                        }
                        q6.Function0 action = (q6.Function0) nextSlot;
                        f0.i0_2 defaults = u0.y_2.a;
                        g1.b(action, null, false, null, u0.y_2.a(theme.AppColors.accent, 0L, 0L, 0L, composer, 14), null, null,
                                null, null, WalletScreens.SlotCapK, composer, 805306368, 494);
                    }
                    return unit;
                }
            default:
                {
                    y0.o_2 composer = (y0.o_2) arg0;
                    if ((3 & ((Integer) arg1).intValue()) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        boolean boolValue = ((Boolean) settingState.getValue()).booleanValue();
                        boolean shouldWriteFirst = composer.h(viewModel);
                        Object nextSlot = composer.L();
                        if (shouldWriteFirst || nextSlot == empty) {
                            nextSlot = new BooleanSettingCallback(viewModel, 4);
                            composer.e0(nextSlot);
                        }
                        androidx.compose.material3.a_2.a(boolValue, (q6.Function1) nextSlot, null, null, false,
                                g1.o(R0.t_2.c, R0.K_2.d(4294929664L), composer), null, composer, 0, 92);
                    }
                    return unit;
                }
        }
    }
}
