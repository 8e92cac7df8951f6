// Stand-in: androidx.sqlite.SQLiteConnection under a readable name.
package sqlite

typealias SqlConnection = androidx.sqlite.SQLiteConnection
