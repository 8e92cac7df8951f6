package app.asset

// The plan states under the names PlanLoader gives them.
typealias PlanReady = Planned
typealias PlanFailed = NotPlanned
