// Stand-in for R8's merged S6.d_2: A = Room's getColumnIndexOrThrow.
package S6

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object d_2 {
    @JvmStatic
    fun A(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
