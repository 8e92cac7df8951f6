/*
 * Scan event for a failure, carrying only a text reason.
 */
package app.node

internal data class ScanFailed(val reason: String) : ScanEvent()
