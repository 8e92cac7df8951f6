// Builds foundation-layout's internal alignment element (public in bytecode) for compose.layout.HorizontalAlignElement.
package compose.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class AlignElements {
    private AlignElements() {
    }

    public static Modifier horizontal(Alignment.Horizontal horizontal) {
        return new androidx.compose.foundation.layout.HorizontalAlignElement(horizontal);
    }
}
