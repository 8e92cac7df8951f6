package pin

/** Injected into MainActivity by type only: nothing provides or reads it. */
class PinLockout
