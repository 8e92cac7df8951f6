package app.network

/** The network choice the bug report names: `config.Flags` (testnet from the app settings). */
typealias NetworkPrefs = config.Flags
