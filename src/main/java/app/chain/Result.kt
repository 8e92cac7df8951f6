/*
 * Pairs the list of Move entries with a single fanOut Outcome.
 */
package app.chain

import app.icons.Outcome

internal data class Result(val moves: List<Move>,    val fanOut: Outcome)
