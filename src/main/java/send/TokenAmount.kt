package send

/** An amount of a token as AssetNameText's formatAmount prints it: [units] at [decimals] places, named by [label] if set. */
class TokenAmount(val units: Long, val decimals: Int, val label: String?)
