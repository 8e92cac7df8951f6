/*
 * Supplies the editor's top-bar save button: it is enabled by canSave, its label comes from
 * savingState and canSave, and a click runs a SaveAction built from the shared holders and
 * onClose.
 */
package app.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class EditorTopBar(
    val editorState: ChatViewModel,
    val onClose: (Any?) -> Unit,
    val canSave: Boolean,
    val selectionState: MutableState<ChannelSelection>,
    val titleState: MutableState<String>,
    val bodyState: MutableState<String>,
    val savingState: MutableState<Boolean>,
) {

    // Action slot of the editor's TopAppBar
    @Composable
    operator fun invoke(scope: RowScope) {
        // Keyed only on editorState and onClose, so the action is rebuilt only when one of those
        // two changes.
        val onClick = remember(editorState, onClose) {
            SaveAction(editorState, selectionState, titleState, bodyState, onClose)
        }
        TextButton(
            onClick = onClick,
            enabled = canSave,
        ) {
            SaveButtonContent(savingState, canSave)
        }
    }
}
