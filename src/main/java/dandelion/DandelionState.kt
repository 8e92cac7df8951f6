package dandelion

/** Whether Dandelion relay is switched on, as last set from the settings. */
object DandelionState {
    @JvmStatic
    @Volatile
    var enabled: Boolean = false
}
