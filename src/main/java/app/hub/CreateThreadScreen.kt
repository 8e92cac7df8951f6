package app.hub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.chat.ForumThread
import app.ui.theme.AccentColor

// The create_thread route: the tree's EditorContent and EditorTopBar in a scaffold, with the small parts they call.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateThreadScreen(navController: NavHostController, viewModel: ChatViewModel) {
    val selection = remember { mutableStateOf(viewModel.channel.value.name) }
    val menuExpanded = remember { mutableStateOf(false) }
    val titleText = remember { mutableStateOf("") }
    val bodyText = remember { mutableStateOf("") }
    val headerText = remember { mutableStateOf<String?>(null) }
    headerText.value = viewModel.error.collectAsState().value
    val saving = remember { mutableStateOf(false) }
    saving.value = viewModel.isSending.collectAsState().value
    val canSave = !saving.value && titleText.value.isNotBlank() && bodyText.value.isNotBlank() &&
        titleText.value.length <= 120 && bodyText.value.length <= 5000
    Scaffold(
        topBar = {
            TopAppBar(
                title = { ForumSlot(10) },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { ForumSlot(0) } },
                actions = {
                    EditorTopBar(viewModel, { navController.popBackStack() }, canSave, selection, titleText, bodyText, saving)(this)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary),
            )
        },
    ) { padding -> EditorContent(headerText, viewModel, menuExpanded, selection, titleText, bodyText)(padding) }
}

/** Posts the thread in the chosen channel; [onClose] gets the created thread. */
class SaveAction(
    private val viewModel: ChatViewModel,
    private val selection: MutableState<String>,
    private val title: MutableState<String>,
    private val body: MutableState<String>,
    private val onClose: (Any?) -> Unit,
) : () -> Unit {
    // The tree's post (SettingsClickAction kind 0) over the chosen channel.
    override fun invoke() {
        val channel = ForumChannels.channels.firstOrNull { it.name == selection.value } ?: viewModel.channel.value
        SettingsClickAction(viewModel, title, body, mutableStateOf(channel), onClose, 0)()
    }
}

/** The channel the new thread goes to, as [SettingsClickAction] kind 0 reads it. */
typealias ChannelSelection = ForumChannel

/** The editor's view model, as [SettingsClickAction] kind 0 names it. */
typealias CreateThreadViewModel = ChatViewModel

/** The post's launch block: [SignAndCreateThreadEffect]; the completion is that form's unused slot. */
class PostThreadJob(
    private val title: String,
    private val content: String,
    private val viewModel: CreateThreadViewModel,
    private val categoryId: Int,
    private val onDone: (ForumThread) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : app.settings.SettingsTask() {
    override suspend fun run(scope: kotlinx.coroutines.CoroutineScope) =
        SignAndCreateThreadEffect(title, content, viewModel, categoryId, onDone)(scope)
}

@Composable
fun SaveButtonContent(saving: MutableState<Boolean>, canSave: Boolean) {
    if (saving.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    else Text("Post", color = if (canSave) AccentColor else MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The channel picker: the forum's channels by name. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.CategoryDropdown(selection: MutableState<String>, menuExpanded: MutableState<Boolean>) {
    TextField(
        value = selection.value,
        onValueChange = {},
        readOnly = true,
        label = { ForumSlot(2) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(menuExpanded.value) },
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
    )
    ExposedDropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
        for (channel in ForumChannels.channels) {
            DropdownMenuItem(text = { Text(channel.name) }, onClick = { selection.value = channel.name; menuExpanded.value = false })
        }
    }
}

@Composable
fun TitleLabel() = ForumSlot(5)

@Composable
fun TitlePlaceholder() = ForumSlot(6)

@Composable
fun BodyLabel() = ForumSlot(7)

@Composable
fun BodyPlaceholder() = Text("Write your post\u2026")

@Composable
fun EditorFooter() = Text(
    "Your post is signed with your wallet key.",
    Modifier.padding(12.dp),
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.bodySmall,
)
