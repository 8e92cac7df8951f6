/*
 * Icon sizes: a 24-unit box inside a 40-unit touch area.
 */
package design.tokens;

public abstract class IconTokens {
    public static final float iconBoxSize = 24.0f;
    public static final float iconTouchSize = 40.0f;
}
