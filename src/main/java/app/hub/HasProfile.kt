package app.hub

import app.hub.api.SelnoBexProfile

/**
 * @property profile The SelnoBexProfile object.
 */
data class HasProfile(val profile: SelnoBexProfile) : HandleStatus()
