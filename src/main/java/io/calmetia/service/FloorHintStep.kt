package io.calmetia.service

/** Outcome of one floor-hint decision: which persisted values to set or clear. */
data class FloorHintStep(
    val setBirth: Long? = null,
    val removeBirth: Boolean = false,
    val clearHint: Boolean = false,
    val anchorAboveHint: Boolean = false
)
