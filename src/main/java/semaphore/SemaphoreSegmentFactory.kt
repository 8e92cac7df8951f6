/*
 * Builds a SemaphoreSegment from an id and a previous segment, and its companion holds a
 * createSegment reference.
 */
package semaphore

internal fun interface SemaphoreSegmentFactory {
    operator fun invoke(_id: Long, _prev: SemaphoreSegment?): SemaphoreSegment

    companion object {
        /** Reference to `createSegment`. */
        val createSegmentRef: SemaphoreSegmentFactory = SemaphoreSegmentFactory(::createSegment)
    }
}
