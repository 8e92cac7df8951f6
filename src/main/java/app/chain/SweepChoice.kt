package app.chain

/** The inputs chosen for a sweep and the profile they are signed with. */
internal data class Choice(
  val inputs: List<Spend>,
  val profile: Profile)
