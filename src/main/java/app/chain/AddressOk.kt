package app.chain

/**
 * The address passed the check and is carried onward.
 */
data class Ok(val address: String) : AddressCheck()
