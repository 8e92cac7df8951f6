package app.wallet

import app.sync.DeliveryState

/** A history rebuild notice: its kind, an optional title and a body. */
data class HistoryRebuildNotice(
    val kind: DeliveryState,
    val title: Int?,
    val body: Int,
)
