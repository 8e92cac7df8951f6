/*
 * Gathers the ten migration steps from Migrations into one array, ordered so each step starts at
 * the version the previous one ends at, covering versions 1 through 11.
 */
package app.db.migrations;

/**
 * All migrations in order.
 */
public abstract class AllMigrations {
    public static final J2.a_2[] ALL = {
            Migrations.MIGRATION_1_2,
            Migrations.MIGRATION_2_3,
            Migrations.MIGRATION_3_4,
            Migrations.MIGRATION_4_5,
            Migrations.MIGRATION_5_6,
            Migrations.MIGRATION_6_7,
            Migrations.MIGRATION_7_8,
            Migrations.MIGRATION_8_9,
            Migrations.MIGRATION_9_10,
            Migrations.MIGRATION_10_11,
    };
}
