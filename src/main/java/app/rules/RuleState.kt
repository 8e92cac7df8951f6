package app.rules

/** An asset's rule state as a coin's verdict (`app.chain.Verdict`) carries it; nothing reads a member of it. */
class RuleState
