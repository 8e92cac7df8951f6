/*
 * Turns a boolean from a settings control into a call on SettingsViewModel, with kind choosing the
 * setter: 0 setTorEnabled, 1 setDandelionEnabled, 2 setCustomNodeExclusive then applyOwnNodeNow, 3
 * setCustomNodeEnabled, and any other value setBetaUpdates. Each case returns c6.Unit.INSTANCE.
 */
package app.settings;

public final class BooleanSettingCallback implements q6.Function1 {
    public final int kind;
    public final SettingsViewModel viewModel;

    public BooleanSettingCallback(SettingsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // q6.Function1
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                // The argument must be a Boolean; null or another type throws before any setter
                // runs.
                boolean bl = ((Boolean) arg0).booleanValue();
                this.viewModel.setTorEnabled(bl);
                return c6.Unit.INSTANCE;
            case 1:
                boolean bl2 = ((Boolean) arg0).booleanValue();
                this.viewModel.setDandelionEnabled(bl2);
                return c6.Unit.INSTANCE;
            case 2:
                boolean bl3 = ((Boolean) arg0).booleanValue();
                this.viewModel.setCustomNodeExclusive(bl3);
                // Only this case follows its setter with applyOwnNodeNow, which runs after the new
                // exclusive value has been passed in.
                this.viewModel.applyOwnNodeNow();
                return c6.Unit.INSTANCE;
            case 3:
                boolean bl4 = ((Boolean) arg0).booleanValue();
                this.viewModel.setCustomNodeEnabled(bl4);
                return c6.Unit.INSTANCE;
            default:
                boolean bl5 = ((Boolean) arg0).booleanValue();
                this.viewModel.setBetaUpdates(bl5);
                return c6.Unit.INSTANCE;
        }
    }
}
