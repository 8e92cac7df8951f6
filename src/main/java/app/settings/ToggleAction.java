/*
 * No-argument actions for settings rows: for most kinds the action reads the Boolean in state at
 * call time, negates it and passes it to a SettingsViewModel setter, so a true value leads to
 * setter(false). Kinds: 0 setTorEnabled, 1 setDandelionEnabled, 2 setCustomNodeEnabled, 3
 * setCustomNodeExclusive then applyOwnNodeNow, 4 resets state to PinStep.None and calls
 * refreshWalletConfig, any other value setBetaUpdates.
 */
package app.settings;

public final class ToggleAction implements q6.Function0 {
    public final int kind;
    public final SettingsViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public ToggleAction(SettingsViewModel viewModel, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.state = mutableState;
    }

    @Override // q6.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState mutablestate = this.state;
                // The value is read when the action runs, not when it is built, so one remembered
                // instance stays correct as the setting changes; in the toggle cases the action
                // itself never writes state.
                this.viewModel.setTorEnabled(!((Boolean) mutablestate.getValue()).booleanValue());
                return c6.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.MutableState mutablestate2 = this.state;
                this.viewModel.setDandelionEnabled(!((Boolean) mutablestate2.getValue()).booleanValue());
                return c6.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.MutableState mutablestate3 = this.state;
                this.viewModel.setCustomNodeEnabled(!((Boolean) mutablestate3.getValue()).booleanValue());
                return c6.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.MutableState mutablestate4 = this.state;
                boolean bl = !((Boolean) mutablestate4.getValue()).booleanValue();
                // Here 3 means exclusive, while in BooleanSettingCallback it is 2; the two kind
                // numberings differ.
                this.viewModel.setCustomNodeExclusive(bl);
                this.viewModel.applyOwnNodeNow();
                return c6.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.MutableState mutablestate5 = this.state;
                mutablestate5.setValue(PinStep.None);
                this.viewModel.refreshWalletConfig();
                return c6.Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState mutablestate6 = this.state;
                this.viewModel.setBetaUpdates(!((Boolean) mutablestate6.getValue()).booleanValue());
                return c6.Unit.INSTANCE;
        }
    }
}
