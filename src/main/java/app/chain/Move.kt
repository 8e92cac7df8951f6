package app.chain

/** One self-send move and its outcome. */
internal data class Move(val outpoint: String, val units: Long, val txid: String?, val failureReason: String?, val spentInputs: List<Outpoint> = emptyList(), val refusal: RuleViolation? = null)
