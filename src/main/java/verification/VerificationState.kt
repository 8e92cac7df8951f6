package verification

/** Whether the selected asset's rules are known: being checked, known, or not known (checked again on reselect). */
enum class VerificationState { CHECKING, VERIFIED, UNVERIFIED }
