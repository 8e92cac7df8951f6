package design.tokens;

import shape.CornerRadiusModifier;
import shape.Modifier;

public abstract class TopAppBarTokens {
    public static final float appBarHeight = 48.0f;
    public static final PostListState appBarTitleFont = PostListState.TitleSmall;
    /**
     * A plain literal of 3, not tied to ElevationLevels like other token paddings.
     */
    public static final float appBarPadding = 3.0f;

    // Touches the shape and elevation holders so they are initialized with this class.
    static {
        Modifier defaultShape = CornerRadiusModifier.DEFAULT;
        float level = ElevationLevels.level0;
    }
}
