// Stand-ins for R8's kotlin.time names: z6.d_2 DurationUnit; z6.b_2.U and z6.c_2.a the Duration class-init references left by inlined Duration builders.
package z6

import kotlin.time.Duration

typealias d_2 = kotlin.time.DurationUnit

object b_2 {
    @JvmField
    val U: Duration.Companion = Duration
}

object c_2 {
    val a: Duration = Duration.ZERO
}
