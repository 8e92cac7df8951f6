package app.db.migrations

import androidx.sqlite.SQLiteConnection
import io.calmetia.core.db.WalletDatabase

// RoomDatabase's own internalInitInvalidationTracker is protected; the open delegate reaches it here.
internal fun WalletDatabase.internalInitInvalidationTracker(connection: SQLiteConnection) = initInvalidationTracker(connection)
