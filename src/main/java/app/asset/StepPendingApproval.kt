package app.asset

// A walk step that found nothing provable (no or unreadable asset payload); the walk ends without facts.
internal data object StepPendingApproval : WalkStep
