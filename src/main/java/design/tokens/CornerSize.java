/*
 * Named corner shape keys, selected by token classes such as CornerTokens and ShapeTokens.
 */
package design.tokens;

public enum CornerSize {
    CornerExtraLarge,
    CornerExtraLargeTop,
    CornerExtraSmall,
    CornerExtraSmallTop,
    CornerFull,
    CornerLarge,
    CornerLargeEnd,
    CornerLargeTop,
    CornerMedium,
    CornerNone,
    CornerSmall
}
