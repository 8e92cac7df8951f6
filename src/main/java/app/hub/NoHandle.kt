package app.hub

/**
 * @property address Wallet address.
 * @property tipBalance Tip balance.
 */
data class NoHandle(val address: String, val tipBalance: Long) : HandleStatus()
