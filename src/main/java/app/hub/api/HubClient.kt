package app.hub.api

/** The hub fetchers' name for the SelnoBex client: one client, one token. */
typealias HubClient = SelnoBexClient
