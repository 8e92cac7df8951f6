package app.node

/**
 * Scan event with the current stage name and a progress value.
 */
internal data class ScanProgress(val stage: String, val progress: Float) : ScanEvent()
