// Stand-in: Room's FlowUtil.createFlow (a query re-run on table changes) under the name app.ui.AddIcons.query.
package app.ui;

public final class AddIcons {
    private AddIcons() {}

    public static <R> kotlinx.coroutines.flow.Flow<R> query(androidx.room.RoomDatabase db, String[] tables, kotlin.jvm.functions.Function1<? super androidx.sqlite.SQLiteConnection, ? extends R> block) {
        return androidx.room.coroutines.FlowUtil.createFlow(db, false, tables, block);
    }
}
