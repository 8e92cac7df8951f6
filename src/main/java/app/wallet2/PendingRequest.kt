package app.wallet2

/** A request waiting for the user's attention, shown by MainContent in a [app.dialogs.RequestDialog]. */
class PendingRequest(val title: String, val message: String)
