package app.wallet.asset

/** What the asset send planner gives: a plan, or why none could be made. */
interface SelectionResult
