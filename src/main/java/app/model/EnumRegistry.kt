package app.model

/** What a classification of a transaction's scripts gives (HopResolver's classifyScripts): a kind or a parsed carrier. */
interface EnumRegistry
