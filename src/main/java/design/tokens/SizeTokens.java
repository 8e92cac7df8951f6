/*
 * Touch sizes; defaultTouchSize reuses the 40-unit minimum.
 */
package design.tokens;

public abstract class SizeTokens {
    public static final float minTouchSize = 40.0f;
    public static final float defaultTouchSize = minTouchSize;
}
