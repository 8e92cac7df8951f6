// Stand-in: Room's column lookup by name (androidx.room.util.getColumnIndex) under the name S6.CursorUtils.
package S6

object CursorUtils {
    fun getColumnIndex(statement: androidx.sqlite.SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(statement, name)
}
