package app.asset

import app.wallet.asset.AssetTransferPlan

/** A send plan ready to sign. */
data class PlanReady(val plan: AssetTransferPlan) : SendOutcome()
