// Stand-in for R8's androidx.room.G_2 = RoomOpenDelegate; takes the caller's (hash, legacy hash, version) order, a..g = its callbacks.
package androidx.room

import androidx.sqlite.SQLiteConnection

/**
 * RoomOpenDelegate's own constructor takes version first, then identityHash and
 * legacyIdentityHash; the superclass call reorders the caller's arguments to match.
 */
abstract class G_2(identityHash: String, legacyIdentityHash: String, version: Int) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    abstract fun a(connection: SQLiteConnection)
    abstract fun b(connection: SQLiteConnection)
    abstract fun c(connection: SQLiteConnection)
    abstract fun d(connection: SQLiteConnection)
    abstract fun e(connection: SQLiteConnection)
    abstract fun f(connection: SQLiteConnection)
    abstract fun g(connection: SQLiteConnection): F_2

    final override fun createAllTables(connection: SQLiteConnection) = a(connection)
    final override fun dropAllTables(connection: SQLiteConnection) = b(connection)
    final override fun onCreate(connection: SQLiteConnection) = c(connection)
    final override fun onOpen(connection: SQLiteConnection) = d(connection)
    final override fun onPreMigrate(connection: SQLiteConnection) = e(connection)
    final override fun onPostMigrate(connection: SQLiteConnection) = f(connection)
    final override fun onValidateSchema(connection: SQLiteConnection): F_2 = g(connection)
}
