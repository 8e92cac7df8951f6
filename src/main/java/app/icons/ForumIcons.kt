package app.icons

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** R8-merged helpers; here the duration unit conversions the Duration builders in AppUtils2 use. */
object ForumIcons {
    /** [value] in [from] as [to] units (saturating at Long bounds). */
    @JvmStatic
    fun convertForNanos(value: Long, from: DurationUnit, to: DurationUnit): Long = to.toTimeUnit().convert(value, from.toTimeUnit())

    /** The same conversion, for values beyond the nanosecond range. */
    @JvmStatic
    fun convertForMillis(value: Long, from: DurationUnit, to: DurationUnit): Long = to.toTimeUnit().convert(value, from.toTimeUnit())
}
