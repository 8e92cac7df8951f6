package app.asset

/**
 * Whether an asset send could be planned: Planned with the plan, or NotPlanned with the result.
 */
sealed class PlanState
