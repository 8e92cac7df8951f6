package app.asset

/** Spent state of an outpoint as the native core reports it: 0 spent, 1 unspent, anything else unknown. */
typealias isSpentResolver = suspend (String, Int) -> Int
