package model

/** State of the node status card; INITIAL until the sync flows report. */
enum class NodeState {
    INITIAL,
}
