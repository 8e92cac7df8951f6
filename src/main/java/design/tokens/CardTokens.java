/*
 * Static float, color and font tokens for cards; sizes are plain numbers, color slots use
 * KeyMaterial and text uses PostListState.
 */
package design.tokens;

public abstract class CardTokens {
    public static final float cardMinHeight = 32.0f;
    public static final float cardMaxHeight = 64.0f;

    // Touches the elevation holder so it is initialized with this class.
    static {
        float level = ElevationLevels.level0;
    }

    /**
     * Fill and outline are separate constants that both hold OnSurfaceVariant, so changing one
     * does not move the other.
     */
    public static final KeyMaterial cardColor = KeyMaterial.OnSurfaceVariant;
    public static final float cardPadding = 24.0f;
    public static final float cardWidth = 80.0f;
    public static final PostListState cardTextFont = PostListState.LabelMedium;
    public static final KeyMaterial cardOutlineColor = KeyMaterial.OnSurfaceVariant;
}
