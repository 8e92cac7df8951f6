package app.chain

/** What checking an outpoint's data gave, such as [ContradictedOutcome]. */
internal abstract class OutpointOutcome
