package app.startup

/** ServiceFactory's singleton 0. Nothing in the program reads it, so it holds nothing. */
class AppState
