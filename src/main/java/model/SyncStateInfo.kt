package model

/** The sync progress as the wallet's view model gives it (`WalletViewModel.syncState`), under the name the node settings' sync card reads. */
typealias SyncStateInfo = app.uri.SyncProgressInfo
