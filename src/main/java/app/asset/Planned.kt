package app.asset

import app.wallet.asset.AssetTransferPlan

// The send plan was built.
data class Planned(
    val plan: AssetTransferPlan,
) : PlanState()
