/*
 * Captures the arguments of one SettingsScreens.IconLabelRow call and replays them when invoked
 * with a composer, so the row can be handed around as a two-argument content lambda.
 */
package app.settings;

public final class ScreenContent implements q6.Function2 {
    public final String name;
    public final String label;
    public final X0.f_2 state;
    public final long delay;
    public final boolean enabled;
    public final q6.Function0 onClick;
    public final int flags;

    public ScreenContent(String name, String label, X0.f_2 state, long delay,
            boolean enabled, q6.Function0 onClick, int flags) {
        this.name = name;
        this.label = label;
        this.state = state;
        this.delay = delay;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // q6.Function2
    public final Object invoke(Object arg0, Object arg1) {
        y0.o_2 composer = (y0.o_2) arg0;
        ((Integer) arg1).intValue();
        // The second argument is ignored; flags gets its lowest bit set before going through
        // y0.d_2.Y to form the changed value.
        int changed = y0.d_2.Y(this.flags | 1);
        SettingsScreens.IconLabelRow(this.name, this.label, this.state, this.delay, this.enabled, this.onClick, composer, changed);
        return c6.Unit.INSTANCE;
    }
}
