package ui

/** Injected into MainActivity by type only: nothing provides or reads it. */
class ScreenCoordinator
