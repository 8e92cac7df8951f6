// Stand-in: OkHttp's String.toNonNegativeInt(default): a non-negative Int, capped at Int.MAX_VALUE.
package httputil

object HttpUtil {
    @JvmStatic
    fun toNonNegativeInt(defaultValue: Int, value: String?): Int {
        val parsed = value?.toLongOrNull() ?: return defaultValue
        return when {
            parsed > Int.MAX_VALUE -> Int.MAX_VALUE
            parsed < 0 -> 0
            else -> parsed.toInt()
        }
    }
}
