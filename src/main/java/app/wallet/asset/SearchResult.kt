package app.wallet.asset

/** What the indexer says of one output: its asset entries ([FoundResult]), spent, or [Empty] (no answer). */
interface SearchResult {
    data object Empty : SearchResult

    /** The indexer knows the output as spent. */
    data object Spent : SearchResult
}
