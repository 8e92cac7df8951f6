// Stand-in: a modifier node seen through its own node's attach state (Compose's DelegatableNode.node).
package modifier

interface ModifierNode {
    val node: NodeState
}

class NodeState(val attached: Boolean)
