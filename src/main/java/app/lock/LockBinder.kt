package app.lock

/** One of the singleton component's entry points (SyncWorkerBase); it declares nothing. */
interface LockBinder
