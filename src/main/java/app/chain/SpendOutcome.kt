package app.chain

/** What planning a DigiDollar spend gave: the plan ([SelectedOutcome]) or a refusal ([RefusedOutcome]). */
internal sealed class SpendOutcome
