package app.asset

/** Fetches a transaction by txid for the issuance path; the answer is its raw bytes or null. */
typealias RefAdapter = suspend (String) -> Any?
