/*
 * Has the same shape as SemaphoreSegmentFactory but is a separate type, so the two are not
 * interchangeable. Its companion holds another createSegment reference.
 */
package semaphore

internal fun interface SemaphoreSegmentFactoryAlt {
    operator fun invoke(_id: Long, _prev: SemaphoreSegment?): SemaphoreSegment

    companion object {
        /** Second reference to `createSegment`, same as SemaphoreSegmentFactory.createSegmentRef. */
        @Suppress("unused")
        val createSegmentRefAlt: SemaphoreSegmentFactoryAlt = SemaphoreSegmentFactoryAlt(::createSegment)
    }
}
