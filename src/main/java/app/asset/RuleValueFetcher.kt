/*
 * Adapts a RuleEvaluator into a single suspend (String, Int) function whose target is fixed by
 * mode at construction.
 */
package app.asset

import app.evaluation.RuleEvaluator

// Mode 0 runs [RuleEvaluator.query]; any other mode runs [RuleEvaluator.fetch].
internal class RuleValueFetcher(
    private val store: RuleEvaluator,
    private val mode: Int,
) : suspend (String, Int) -> Any? {
    /**
     * Both arguments pass through unchanged.
     */
    override suspend operator fun invoke(
        subprocess: String,
        subsubprocess: Int,
    ): Any? =
        when (mode) {
            0 -> store.query(subprocess, subsubprocess)
            else -> store.fetch(subprocess, subsubprocess)
        }
}
