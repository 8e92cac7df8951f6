/*
 * Shape tokens, mostly widths chained from ElevationLevels fields, plus the CornerMedium and
 * SurfaceVariant keys.
 */
package design.tokens;

public abstract class ShapeTokens {
    public static final float iconSize = ElevationLevels.level0;
    public static final CornerSize cornerDefault = CornerSize.CornerMedium;
    public static final KeyMaterial surfaceColor = KeyMaterial.SurfaceVariant;
    /**
     * baseSize, outlineWidth and pressedWidth all resolve to iconSize, that is
     * ElevationLevels.level0; each must stay below the field it reads.
     */
    public static final float baseSize = iconSize;
    public static final float borderWidth = 0.38f;
    public static final float dividerWidth = ElevationLevels.level3;
    public static final float outlineWidth = baseSize;
    public static final float focusWidth = ElevationLevels.level1;
    public static final float pressedWidth = outlineWidth;
}
