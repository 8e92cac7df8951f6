// Stand-in for R8's v6.g_2 = kotlin.ranges.IntRange (the 3-argument super constructor of IntProgression, step 1).
package v6

fun g_2(start: Int, endInclusive: Int, step: Int): IntProgression =
    if (step == 1) IntRange(start, endInclusive) else IntProgression.fromClosedRange(start, endInclusive, step)
