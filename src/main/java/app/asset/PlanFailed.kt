package app.asset

import app.wallet2.SendResult

/** Planning stopped: the refusal or failure to show. */
data class PlanFailed(val result: SendResult) : SendOutcome()
