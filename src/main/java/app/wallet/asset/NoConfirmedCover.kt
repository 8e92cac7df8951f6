package app.wallet.asset

/** The asset's confirmed coins do not cover the send; unconfirmed ones were set aside. */
data object NoConfirmedCover : SelectionResult
