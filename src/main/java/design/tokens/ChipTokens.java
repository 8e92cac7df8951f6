/*
 * Static chip tokens: heights, paddings and gaps as floats, colors as KeyMaterial keys, opacities
 * as fractions and the label font as a PostListState style.
 */
package design.tokens;

public abstract class ChipTokens {
    public static final float containerHeight = 32.0f;
    public static final KeyMaterial containerColor = KeyMaterial.OnSurface;
    /**
     * Several spacings read ElevationLevels fields, so a change there also shifts labelPadding,
     * iconGap, iconSpacing, paddingStart and paddingTop.
     */
    public static final float labelPadding = ElevationLevels.level4;
    public static final float iconGap = ElevationLevels.level0;
    public static final KeyMaterial labelColor = KeyMaterial.OnSurface;
    /**
     * Opacities are fractions of full alpha: disabled and hover both use 0.12, pressed uses 0.38.
     */
    public static final float disabledOpacity = 0.12f;
    public static final KeyMaterial selectedContainerColor = KeyMaterial.SecondaryContainer;
    public static final float hoverOpacity = 0.12f;
    public static final float iconSpacing = ElevationLevels.level0;
    public static final float paddingStart = ElevationLevels.level1;
    /**
     * End padding is fixed at zero, unlike the start and top paddings taken from ElevationLevels.
     */
    public static final float paddingEnd = 0.0f;
    public static final float paddingTop = ElevationLevels.level0;
    public static final KeyMaterial outlineColor = KeyMaterial.Outline;
    public static final float strokeWidth = 1.0f;
    public static final PostListState labelFont = PostListState.LabelLarge;
    public static final float pressedOpacity = 0.38f;
    public static final KeyMaterial focusColor = KeyMaterial.OnSurface;
    public static final KeyMaterial selectedLabelColor = KeyMaterial.OnSecondaryContainer;
    public static final KeyMaterial primaryColor = KeyMaterial.Primary;
    public static final KeyMaterial trailingIconColor = KeyMaterial.OnSurfaceVariant;
    public static final KeyMaterial dragColor = KeyMaterial.OnSecondaryContainer;
}
