package app.wallet2

/**
 * The result of a send: Success with the txid, Refused with the risk code, or Failure with a message.
 */
sealed class SendResult
