/*
 * Font resolve interceptor that shifts a weight by a fixed adjustment, compared and hashed by that
 * adjustment alone.
 */
package text.font;

import app.icons.ProgressMath;
import app.nav.ErrorRecovery;

public final class Obstacle implements FontResolveInterceptor {
    public final int fontWeightAdjustment;

    public Obstacle(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public FontWeight intercept(FontWeight fontWeight) {
        // Both 0 and Integer.MAX_VALUE return the input weight unchanged; otherwise the sum goes
        // to ProgressMath.clamp with bounds 1 and 1000, so weight 400 with adjustment 300 passes
        // 700.
        return (fontWeightAdjustment == 0 || fontWeightAdjustment == Integer.MAX_VALUE)
                ? fontWeight : new FontWeight(ProgressMath.clamp(fontWeight.weight + fontWeightAdjustment, 1, 1000));
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Obstacle && fontWeightAdjustment == ((Obstacle) other).fontWeightAdjustment);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public String toString() {
        return ErrorRecovery.appendIntAndClose(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), fontWeightAdjustment, ')');
    }
}
