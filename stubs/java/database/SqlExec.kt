// Stand-in: androidx.sqlite execSQL under a readable name.
package database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object SqlExec {
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
