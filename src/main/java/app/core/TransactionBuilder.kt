package app.core

/** The send view model's name for singleton 24, WalletRuntime. */
typealias TransactionBuilder = app.wallet2.WalletRuntime
