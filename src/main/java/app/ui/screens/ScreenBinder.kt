package app.ui.screens

/** One of the singleton component's entry points (SyncWorkerBase); it declares nothing. */
interface ScreenBinder
