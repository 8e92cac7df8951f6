// Stand-in: androidx.sqlite.SQLiteConnection under the name O2.SqlConnection.
package O2

typealias SqlConnection = androidx.sqlite.SQLiteConnection
