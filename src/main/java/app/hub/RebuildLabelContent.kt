package app.hub
import y0.*

/**
 * [SettingsScreenContent]'s kind 4, the tools tab's rebuild label (selectedNetwork holds the busy flag, isExpanded the
 * armed flag), moved here from that class, whose other kinds need R8 names and classes that exist nowhere.
 */
class RebuildLabelContent(
    val selectedNetwork: y0.W_2,
    val isExpanded: y0.W_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (this.kind) {
            4 -> {
                rebuildButtonText(
                    composer = p2 as y0.o_2,
                    changed = p3 as Int,
                )
                return Unit
            }
        }
        return Unit
    }

    private fun rebuildButtonText(
        composer: y0.o_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            // The busy flag in selectedNetwork wins over the armed flag in isExpanded, and both
            // must be Boolean. When neither is set, the plain label shows.
            u0.G3_2.b(
                if (this.selectedNetwork.value as Boolean) {
                    "Rebuilding \u2014 clearing cache, restarting\u2026"
                } else if (this.isExpanded.value as Boolean) {
                    "Tap again to confirm \u2014 clears cache & restarts"
                } else {
                    "Full rebuild from chain (rescan)"
                },
                null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
        }
    }
}
