// Stand-in: readable alias spelling of androidx.sqlite.SQLiteConnection.
package dbconnection

typealias SqlConnection = androidx.sqlite.SQLiteConnection
