/*
 * Draws the filled Material close icon at the stored size, with its content description read from
 * a string resource. The Object-typed invoke unboxes its arguments, calls the typed overload and
 * returns Unit.
 */
package app.ui.wallet;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoImageLambda implements Function2 {
    /**
     * Passed as the size argument of Icon.
     */
    public final long size;

    public LogoImageLambda(long size) {
        this.size = size;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Integer) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        String stringResource;
        // If the low two bits of the flags equal 2 and the composer is skipping, the icon is not
        // drawn again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        ImageVector closeIcon = CloseKt.getClose(Icons.Filled.INSTANCE);
        stringResource = StringResources_androidKt.stringResource(2131820856, composer, 0);
        IconKt.Icon(closeIcon, stringResource, (Modifier) null, this.size, composer, 0, 4);
    }
}
