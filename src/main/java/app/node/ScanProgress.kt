package app.node

/**
 * Scan event with the current stage name and a progress value.
 */
internal data class ScanProgress(val stage: String, val progress: Float) : ScanEvent() {
    companion object {
        /** No scan running: no stage, no progress. */
        val IDLE = ScanProgress("", 0f)
    }
}
