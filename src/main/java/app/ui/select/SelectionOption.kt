package app.ui.select

/** An entry of a picker ([app.ui.wallet.PasteAndOpenAction] kind 2 puts the chosen one in its state): any value. */
typealias SelectionOption = Any
