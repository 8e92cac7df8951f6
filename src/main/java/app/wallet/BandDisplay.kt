package app.wallet

/** The abandoned-band banner's wording ([WalletContentLambda]): [Below] a watermark or [Between] two heights. */
sealed interface BandDisplay
