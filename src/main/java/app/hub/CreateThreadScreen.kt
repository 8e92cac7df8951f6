package app.hub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
    val selection = remember { mutableStateOf(viewModel.channel.value) }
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
    private val selection: MutableState<ChannelSelection>,
    private val title: MutableState<String>,
    private val body: MutableState<String>,
    private val onClose: (Any?) -> Unit,
) : () -> Unit {
    // The tree's post (SettingsClickAction kind 0) over the chosen channel.
    override fun invoke() {
        SettingsClickAction(viewModel, title, body, selection, onClose, 0)()
    }
}

/** The channel the new thread goes to, as [SettingsClickAction] kind 0 reads it. */
typealias ChannelSelection = ForumChannel

/** A channel's label in the picker ([ChannelDropdownContent]): its name. */
val ChannelSelection.label: String get() = name

/** The channels the picker offers: the forum's. */
object ChannelSelections {
    @JvmField val all: List<ChannelSelection> = ForumChannels.channels
}

/** The picker's fixed parts: the field's label and icon, the chosen option's check (the forum's slots 2-4). */
object SettingsSingletons {
    @JvmField val fieldLabel = slot { ForumSlot(2) }
    @JvmField val fieldIcon = slot { ForumSlot(3) }
    @JvmField val checkIcon = slot { ForumSlot(4) }
}

@Suppress("UNCHECKED_CAST")
private fun slot(body: @Composable () -> Unit) = body as Any as Function2<Any?, Any?, Any?>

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
