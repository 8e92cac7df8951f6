/*
 * Corner tokens: a radius read from ElevationLevels.level2 and the CornerExtraSmall shape.
 */
package design.tokens;

public abstract class CornerTokens {
    public static final float cornerRadius = ElevationLevels.level2;
    public static final CornerSize cornerShape = CornerSize.CornerExtraSmall;
}
