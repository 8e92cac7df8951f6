package app.uri

/** A DigiDollar send request: [Amount.label] is the address, [Amount.sats] the cents. */
typealias PaymentRequest = Amount
