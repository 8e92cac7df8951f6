/*
 * Supplies random values through ThreadLocalRandom, looking up the calling thread's instance on
 * every call.
 */
package app.random

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Random source backed by [ThreadLocalRandom]. */
class ThreadLocalRandomSource : RandomSource() {
    /**
     * Upper bound is exclusive.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun current(): Random =
        ThreadLocalRandom.current()

}
