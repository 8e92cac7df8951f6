package app.asset

/** One output's status during the provenance walk, such as [UnverifiedStatus]. */
abstract class VerificationStatus
