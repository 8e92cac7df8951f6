package app.transfer

/** An owned asset's transfer rules, as the asset manager classifies them (none, rule-bound, unknown). */
typealias TransferRules = app.asset.RuleResult
