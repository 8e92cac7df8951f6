/*
 * Holds shared composable blocks, created once at class initialization. Each block wraps one
 * lambda object chosen by an index, together with a fixed integer key and a false flag. Screens
 * read these fields instead of building their own blocks. For example, ScreenContent case 0 uses
 * titleLambda as its app bar title.
 */
package app.recovery;

import lambdas.ComposableBlock;
import panels.PanelLambdas;
import sections.SectionLambdas;

public abstract class ComposeStyles {

    public static final int defaultSpacing = 0;
    public static final int defaultPadding = 0;

    public static final ComposableBlock titleLambda =
            new ComposableBlock(new PanelLambdas(29), false, -64459181);

    /**
     * ScreenContent case 1 passes this block as the content of its icon button, not as a subtitle.
     */
    public static final ComposableBlock subtitleLambda =
            new ComposableBlock(new ContentLambdas(4), false, 472216178);

    public static final ComposableBlock buttonLambda =
            new ComposableBlock(new SectionLambdas(29), false, 716355566);

    public static final ComposableBlock iconLambda =
            new ComposableBlock(new RowLambdas(0), false, 1624472045);

    public static final ComposableBlock dividerLambda =
            new ComposableBlock(new ContentLambdas(5), false, -1453802510);

    public static final ComposableBlock labelLambda =
            new ComposableBlock(new RowLambdas(1), false, -1391924283);

    public static final ComposableBlock footerLambda =
            new ComposableBlock(new SectionLambdas(25), false, -1684096568);

    public static final ComposableBlock bannerLambda =
            new ComposableBlock(new SectionLambdas(26), false, 1554787282);

    public static final ComposableBlock actionLambda =
            new ComposableBlock(new SectionLambdas(27), false, -264103141);

    /**
     * backLambda through doneLambda take ContentLambdas indices 0 to 3; subtitleLambda and
     * dividerLambda take 4 and 5. SectionLambdas uses 25 to 29 across five fields, and RowLambdas
     * uses 0 and 1.
     */
    public static final ComposableBlock backLambda =
            new ComposableBlock(new ContentLambdas(0), false, -485556469);

    public static final ComposableBlock closeLambda =
            new ComposableBlock(new ContentLambdas(1), false, 280112180);

    public static final ComposableBlock nextLambda =
            new ComposableBlock(new ContentLambdas(2), false, 484386766);

    public static final ComposableBlock doneLambda =
            new ComposableBlock(new ContentLambdas(3), false, 1360267639);

    public static final ComposableBlock errorLambda =
            new ComposableBlock(new SectionLambdas(28), false, -497113416);
}
