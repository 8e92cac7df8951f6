package app.wallet

/** The send form's outcome: [Success], [Error] or [Confirming]. */
internal sealed class SendState
