// Stand-in for R8's u0.d2_2 = material3 OutlinedTextFieldKt: a = OutlinedTextField(String value, ...) as compiled
// (composer, three changed masks and the defaults mask last).
package u0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d2_2 {
    private static final MethodHandle FIELD = Mh.find(OutlinedTextFieldKt.class, "OutlinedTextField", String.class,
            Function1.class, Modifier.class, boolean.class, boolean.class, TextStyle.class, Function2.class,
            Function2.class, Function2.class, Function2.class, Function2.class, Function2.class, Function2.class,
            boolean.class, VisualTransformation.class, KeyboardOptions.class, KeyboardActions.class, boolean.class,
            int.class, int.class, MutableInteractionSource.class, Shape.class, TextFieldColors.class, Composer.class,
            int.class, int.class, int.class, int.class);

    private d2_2() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape,
            TextFieldColors colors, Composer composer, int changed, int changed1, int changed2, int defaults) {
        Mh.call(FIELD, value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
                trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed,
                changed1, changed2, defaults);
    }
}
