package app.motion

import kotlin.math.abs

/** Anchors backed by a [Map] from anchor value to position. */
class MapDraggableAnchors<T : Any>(private val anchors: Map<T, Float>) {
    /**
     * An unknown value gives NaN, not an exception.
     */
    fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

    /**
     * An empty map gives null. On equal distances, the first entry in map iteration order wins.
     */
    fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { abs(position - it.value) }?.key

    // Anchors behind [position] in the search direction count as infinitely far away.
    fun closestAnchor(position: Float, searchUpwards: Boolean): T? =
        anchors.minByOrNull {
            // For example, at position 10 with anchors at 0 and 20, searching upwards gives 20 and
            // downwards gives 0.
            val distance = if (searchUpwards) it.value - position else position - it.value
            // If every anchor lies behind, all of them tie at infinity, and the first entry is
            // returned.
            if (distance < 0f) Float.POSITIVE_INFINITY else distance
        }?.key

    /**
     * An empty map gives NaN.
     */
    fun minPosition() = anchors.values.minOrNull() ?: Float.NaN

    override fun equals(other: Any?) = (other as? MapDraggableAnchors<*>)?.anchors == anchors

    /**
     * This is derived only from anchors, which keeps it consistent with equals.
     */
    override fun hashCode() = anchors.hashCode() * 31

    override fun toString() = "MapDraggableAnchors($anchors)"
}
