package app.wallet2

/** Singleton 25, handed to WalletRuntime (which keeps no reference to it); it holds no state. */
class ConnectionStore
