// Stand-in: alias spellings of androidx.sqlite execSQL (AddIcons) and Room's TableInfo.read (readTableSchema).
package dbutil

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import schema.TableSchema

fun SQLiteConnection.AddIcons(sql: String) = execSQL(sql)

fun SQLiteConnection.readTableSchema(tableName: String): TableSchema = TableSchema(TableInfo.read(this, tableName))
