// Stand-in: a node's layout node, its node chain and outer coordinator, handing on to the public LayoutCoordinates.
package nodes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import modifier.NodeState
import targets.NodeTarget

object NodeTree {
    @JvmStatic
    fun requireLayoutNode(node: NodeTarget): LayoutNodeRef = LayoutNodeRef(node.delegatable.requireLayoutCoordinates())
}

class LayoutNodeRef(private val coordinates: LayoutCoordinates) {
    val nodes: LayoutNodeRef get() = this
    val outerCoordinator: Any get() = LayoutCoordinator(coordinates)
}

class LayoutCoordinator(private val coordinates: LayoutCoordinates) {
    val tail: NodeState get() = NodeState(coordinates.isAttached)

    /** Width in the high 32 bits, height in the low. */
    val measuredSize: Long
        get() = (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)

    /** Offsets packed as two float bit patterns (x high, y low). */
    fun localToRoot(offset: Long): Long {
        val root = coordinates.localToRoot(
            Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
        )
        return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xffffffffL)
    }
}
