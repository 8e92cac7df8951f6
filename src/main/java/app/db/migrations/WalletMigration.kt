package app.db.migrations

import androidx.sqlite.SQLiteConnection

/**
 * One schema step, from -> to; id names the step. The steps' SQL is not in the tree, so a step
 * changes nothing: Room then finds the schema does not match and the open fails, which
 * ServiceFactory answers by wiping the stale file and opening a fresh database.
 */
class WalletMigration(from: Int, to: Int, val id: Int) : J2.a_2(from, to) {
    override fun migrate(connection: SQLiteConnection) {
    }
}
