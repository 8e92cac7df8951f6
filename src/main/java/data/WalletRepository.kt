package data

/** The wallet's repository as [app.hub.SettingsClickAction]'s rebuild names it: the program's [app.wallet2.WalletManager]. */
typealias WalletRepository = app.wallet2.WalletManager
