/*
 * Pairs a CustomNode with an optional label and network string, comparing all three by value so
 * entries with identical contents are equal.
 */
package net.velbevan

class OwnNodeUri(val node: CustomNode, val label: String?, val net: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnNodeUri) return false

        if (node != other.node) return false
        if (label != other.label) return false
        if (net != other.net) return false

        return true
    }

    override fun hashCode(): Int {
        var result = node.hashCode()
        // A null label or net contributes 0, so hashCode stays consistent with equals when either
        // is absent.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (net?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnNodeUri(node=$node, label=$label, net=$net)"
    }
}
