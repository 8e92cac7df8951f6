package design.tokens;

import animation.AssetColors;

/**
 * Easing tokens built from four-float AssetColors values; standardEasing and emphasizedEasing are
 * the fields exposed, the latter assigned in the static block.
 */
public abstract class EasingTokens {
    public static final AssetColors standardEasing = new AssetColors(0.2f, 0.0f, 0.0f, 1.0f);
    public static final AssetColors emphasizedEasing;

    static {
        new AssetColors(0.3f, 0.0f, 0.8f, 0.15f);
        new AssetColors(0.05f, 0.7f, 0.1f, 1.0f);
        new AssetColors(0.4f, 0.0f, 0.2f, 1.0f);
        new AssetColors(0.4f, 0.0f, 1.0f, 1.0f);
        new AssetColors(0.0f, 0.0f, 0.2f, 1.0f);
        // Sixth construction in the block and the one stored, with values (0, 0, 1, 1).
        emphasizedEasing = new AssetColors(0.0f, 0.0f, 1.0f, 1.0f);
        new AssetColors(0.2f, 0.0f, 0.0f, 1.0f);
        new AssetColors(0.3f, 0.0f, 1.0f, 1.0f);
        new AssetColors(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
