package app.model

/** A transfer as typed into a form: destination address and amount text. */
class TransferData(val address: String, val amount: String)
