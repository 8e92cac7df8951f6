package sync

/** The home screen's sync line reads the view model's sync progress under this name. */
typealias SyncStatusInfo = app.uri.SyncProgressInfo
