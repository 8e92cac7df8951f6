package app.shared

import androidx.navigation.NavOptionsBuilder

/**
 * Options for navigating to a screen opened from outside (a link, a scan, a notice), selected by
 * [kind]. Each keeps a second copy of a screen already on top from being pushed.
 */
class NavOptionsBlock(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
