package alerts

import kotlinx.coroutines.flow.MutableStateFlow

/** A message shown over the home screen until dismissed. */
class Alert(val message: String)

/** The alert the home screen shows, if any. */
object AlertCenter {
    val active = MutableStateFlow<Alert?>(null)
}
