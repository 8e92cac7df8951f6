package app.recovery

/** Base of the recovery screens' outcome states (Error, Findings, Done, ...). */
abstract class Outcome : RecoveryUiState()
