package app.settings

/** One of the singleton component's entry points (SyncWorkerBase); it declares nothing. */
interface SettingsBinder
