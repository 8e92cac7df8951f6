/*
 * A SendResult refusal with an AssetRiskCode reason and optional limit.
 */
package app.wallet2

data class Refused(
  val reason: AssetRiskCode,
  val limit: Long? = null
) : SendResult()
