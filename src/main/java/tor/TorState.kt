package tor

/** The home screen's Tor badge reads TorManager's state under these names; active is connected. */
typealias TorState = app.tor.StateBase

typealias TorActive = app.tor.Connected
