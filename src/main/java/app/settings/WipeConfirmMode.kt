package app.settings

/** The confirmation the PIN wipe-after-N switch asks for before it turns on (SaveCustomNodeLambda's other mode). */
enum class WipeConfirmMode { WipeAfterNConfirm }
