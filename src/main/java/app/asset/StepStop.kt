package app.asset

// A walk step that could not go on now (the transaction is not available); the walk resumes later.
internal data object StepStop : WalkStep
