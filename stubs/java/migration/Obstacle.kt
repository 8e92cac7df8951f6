// Stand-in: alias spelling of androidx.room.migration.Migration.
package migration

typealias Obstacle = androidx.room.migration.Migration
