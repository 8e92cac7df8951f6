package app.asset

/** What planning an asset send gives: a plan ready to sign, or the result that stops it. */
sealed class SendOutcome
