package app.node

/**
 * An event of a node scan: progress by stage, the final figures, or a failure.
 */
internal sealed class ScanEvent
