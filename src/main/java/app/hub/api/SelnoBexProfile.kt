package app.hub.api

/** Wallet profile: handle, address and tip balance. */
data class SelnoBexProfile(
    val handle: String?,
    val address: String,
    val tipBalance: Long,
)
