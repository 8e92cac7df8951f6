// Stand-in for R8's androidx.room.u_2 = PooledConnection; a = usePrepared.
package androidx.room

import androidx.sqlite.SQLiteStatement

typealias u_2 = PooledConnection

suspend fun <R> u_2.a(sql: String, block: (SQLiteStatement) -> R): R = usePrepared(sql, block)
