/*
 * Switch tokens: colors as KeyMaterial keys, opacities and sizes as floats.
 */
package design.tokens;

public abstract class SwitchTokens {
    // Touches the elevation holder so it is initialized with this class.
    static {
        float level = ElevationLevels.level0;
    }

    /**
     * Track, handle, icon and thumb all use OnSurface, while disabled and pressed use
     * OnSurfaceVariant.
     */
    public static final KeyMaterial trackColor = KeyMaterial.OnSurface;
    public static final KeyMaterial handleColor = KeyMaterial.OnSurface;
    /**
     * Track, icon and thumb opacities are all 0.38 but are separate constants.
     */
    public static final float trackOpacity = 0.38f;
    public static final KeyMaterial iconColor = KeyMaterial.OnSurface;
    public static final KeyMaterial thumbColor = KeyMaterial.OnSurface;
    public static final KeyMaterial disabledColor = KeyMaterial.OnSurfaceVariant;
    public static final KeyMaterial pressedColor = KeyMaterial.OnSurfaceVariant;
    public static final float iconOpacity = 0.38f;
    public static final float thumbOpacity = 0.38f;
    /**
     * Thumb and pressed sizes are both 24.
     */
    public static final float thumbSize = 24.0f;
    public static final float pressedSize = 24.0f;
}
