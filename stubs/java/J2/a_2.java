// Stand-in for R8's J2.a_2 = androidx.room.migration.Migration (a Java-visible class).
package J2;

public abstract class a_2 extends androidx.room.migration.Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
