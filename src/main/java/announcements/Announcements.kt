package announcements

import kotlinx.coroutines.flow.MutableStateFlow

/** A notice with a title, shown as a card on the home screen. */
class Announcement(val title: String, val message: String)

/** The latest announcement, if any. */
object Announcements {
    val latest = MutableStateFlow<Announcement?>(null)
}
