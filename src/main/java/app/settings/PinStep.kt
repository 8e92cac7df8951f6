package app.settings

/** Where the settings PIN dialog stands: closed, typing the new PIN, or typing it again to confirm. */
enum class PinStep { None, ChangePinNew, ChangePinConfirm }
