// Stand-in for R8's random.RandomSource: Kotlin's platform random base (internal to the Kotlin
// library), a kotlin.random.Random drawing its bits from the java.util.Random that current() gives.
package random

abstract class RandomSource : kotlin.random.Random() {
    abstract fun current(): java.util.Random

    override fun nextBits(bitCount: Int): Int = current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
