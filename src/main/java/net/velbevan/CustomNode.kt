/*
 * Value type for a host and port pair, with equality and hashing over both fields so instances
 * work as set or map keys.
 */
package net.velbevan

class CustomNode(val host: String, val port: Int) {

    /**
     * Joins host and port with a colon, e.g. host "a" with port 80 gives "a:80".
     */
    fun hostPort() = "$host:$port"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomNode) return false

        if (host != other.host) return false
        if (port != other.port) return false

        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + port
        return result
    }

    override fun toString(): String {
        return "CustomNode(host=$host, port=$port)"
    }
}
