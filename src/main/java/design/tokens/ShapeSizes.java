/*
 * Corner modifiers built once through CornerRadiusModifier.forRadius, with radii 4, 8, 12, 16 and
 * 28 from extra small to extra large; declaration order does not follow size.
 */
package design.tokens;

import shape.CornerRadiusModifier;
import shape.Modifier;

public abstract class ShapeSizes {
    public static final Modifier cornerExtraLarge = CornerRadiusModifier.forRadius(28.0f);
    public static final Modifier cornerLarge = CornerRadiusModifier.forRadius(16.0f);
    public static final Modifier cornerExtraSmall = CornerRadiusModifier.forRadius(4.0f);
    public static final Modifier cornerSmall = CornerRadiusModifier.forRadius(8.0f);
    public static final Modifier cornerMedium = CornerRadiusModifier.forRadius(12.0f);
}
