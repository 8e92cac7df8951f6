/*
 * Wraps one key so that invoking the object suspends on source.load with that key.
 */
package app.selnobex.asset

class SuspendAwaitCall(private val source: AssetSource, private val key: String) {
    suspend operator fun invoke(): Any? {
        return source.load(key)
    }
}
