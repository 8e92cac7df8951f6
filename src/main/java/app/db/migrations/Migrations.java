/*
 * Defines one WalletMigration per schema step, each from version n to n+1, as static constants
 * that AllMigrations collects in order.
 */
package app.db.migrations;

public abstract class Migrations {
    public static final WalletMigration MIGRATION_1_2 = new WalletMigration(1, 2, 1);
    public static final WalletMigration MIGRATION_2_3 = new WalletMigration(2, 3, 2);
    public static final WalletMigration MIGRATION_3_4 = new WalletMigration(3, 4, 3);
    public static final WalletMigration MIGRATION_4_5 = new WalletMigration(4, 5, 4);
    public static final WalletMigration MIGRATION_5_6 = new WalletMigration(5, 6, 5);
    public static final WalletMigration MIGRATION_6_7 = new WalletMigration(6, 7, 6);
    public static final WalletMigration MIGRATION_7_8 = new WalletMigration(7, 8, 7);
    public static final WalletMigration MIGRATION_8_9 = new WalletMigration(8, 9, 8);
    public static final WalletMigration MIGRATION_9_10 = new WalletMigration(9, 10, 9);
    /**
     * The other nine steps pass their start version as the third argument, but this last step
     * passes 0.
     */
    public static final WalletMigration MIGRATION_10_11 = new WalletMigration(10, 11, 0);
}
