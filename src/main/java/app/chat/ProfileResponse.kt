package app.chat

/** The hub profile as the leaderboard's loads name it ([app.hub.LoadAccountEffect], [app.hub.loadChannelScreenJob]). */
typealias ProfileResponse = app.hub.api.SelnoBexProfile
