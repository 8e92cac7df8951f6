package app.functions

/** A no-argument callback. */
typealias Callback = () -> Unit
