// Stand-in: Compose's throwIllegalArgumentException under a readable name.
package common

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
