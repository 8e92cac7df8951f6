/*
 * Pairs a txid with a DecisionAction and an optional, nullable height.
 */
package io.calmetia.service

data class Decision(val txid: String, val action: DecisionAction, val height: Long?)
