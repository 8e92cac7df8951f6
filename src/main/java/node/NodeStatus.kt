package node

import io.calmetia.core.model.SyncStage
import kotlinx.coroutines.flow.MutableStateFlow

/** The node's sync phase, shared by the screens that show it; Connecting until sync reports. */
object NodeStatus {
    @JvmField val state = MutableStateFlow(SyncStage.Connecting)
}
