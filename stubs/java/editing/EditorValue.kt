// Stand-in: a TextFieldValue as the input-connection code reads it (annotated text and selection).
package editing

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class EditorValue(val value: TextFieldValue) {
    val annotated: AnnotatedString get() = value.annotatedString
    val selection: TextRange get() = value.selection
}
