package app.uri

/** The operation an asset payload carries, in opcode-range order. */
enum class OperationType {
    ISSUANCE,
    TRANSFER,
    BURN,
}
