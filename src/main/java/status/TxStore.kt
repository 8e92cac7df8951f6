package status

/** The asset send's load state: NONE when the asset and its balance are read, FAILED when reading them failed. */
enum class TxStore {
    NONE,
    FAILED,
}
