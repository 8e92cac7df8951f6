// Stand-in for R8's androidx.room.K_2: s = the key of Room's (internal) TransactionElement in a coroutine context.
package androidx.room

import kotlin.coroutines.CoroutineContext

object K_2 {
    @JvmField
    val s: CoroutineContext.Key<*> =
        Class.forName("androidx.room.TransactionElement").getField("Key").get(null) as CoroutineContext.Key<*>
}
