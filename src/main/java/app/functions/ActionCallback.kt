package app.functions

/** A one-argument action whose kind-selected body casts the argument itself. */
typealias ActionCallback = (Any?) -> Any?
