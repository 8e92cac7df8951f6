package app.wallet2

/** Runs the installed pre-spend pass; fails when none is installed. */
suspend fun preSpendCoroutine() {
  // Throws IllegalStateException when KeyMaterial.prespendCheck is null.
  val prespend = KeyMaterial.prespendCheck ?: error("no pre-spend pass is installed")
  prespend.invoke()
}
