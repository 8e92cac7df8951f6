// Stand-in: the Room 2.7 internal names AppUtils.getRoomContext calls, handing on to Room 2.8.
package app.util

import androidx.room.RoomDatabase

import kotlin.coroutines.CoroutineContext

fun RoomDatabase.`inCompatibilityMode$room_runtime_release`(): Boolean = inCompatibilityMode()

/**
 * Unlike Room's own accessor, thrown exceptions arrive wrapped in InvocationTargetException.
 */
fun RoomDatabase.`getTransactionContext$room_runtime_release`(): CoroutineContext =
    RoomDatabase::class.java.getMethod("getTransactionContext\$room_runtime").invoke(this) as CoroutineContext

fun CoroutineContext.Element.`getTransactionDispatcher$room_runtime_release`(): CoroutineContext =
    javaClass.getMethod("getTransactionDispatcher\$room_runtime").invoke(this) as CoroutineContext
