package send

/** The asset send screen's step: loading the asset, the form, or done after a sent transfer. */
enum class SendStep {
    LOADING,
    FORM,
    DONE;

    companion object {
        fun from(succeeded: Boolean, loaded: Boolean): SendStep = when {
            succeeded -> DONE
            loaded -> FORM
            else -> LOADING
        }
    }
}
