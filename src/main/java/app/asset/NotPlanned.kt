package app.asset

import app.wallet2.SendResult

// The send plan could not be built.
data class NotPlanned(
    val result: SendResult,
) : PlanState()
