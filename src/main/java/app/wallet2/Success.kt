/*
 * A SendResult variant holding the txid string of a send.
 */
package app.wallet2

data class Success(val txid: String) : SendResult()
