// Stand-in: a Compose modifier node (DelegatableNode) as AppUtils receives it.
package targets

import androidx.compose.ui.node.DelegatableNode
import modifier.ModifierNode
import modifier.NodeState

class NodeTarget(val delegatable: DelegatableNode) : ModifierNode {
    override val node: NodeState get() = NodeState(delegatable.node.isAttached)
}
