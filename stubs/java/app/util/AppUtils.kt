// Stand-in: the database members of src/main/java/app/util/AppUtils.kt (not yet in the build), handing on to Room.
package app.util

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

abstract class AppUtils {
    companion object {
        /** Whether the testnet network is selected in the app settings. */
        @JvmStatic
        fun isTestnet(context: Context): Boolean =
            context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
                .getBoolean("dgb_network_testnet", false)

        @JvmStatic
        fun testnetSuffix(context: Context): String = if (isTestnet(context)) "_testnet" else ""

        /** The entries of an enum from its values(), as the enums' static initialisers take them. */
        @JvmStatic
        fun <E : Enum<E>> entriesOf(values: Array<E>): kotlin.enums.EnumEntries<E> = F.e_2.y(values)

        /** The entries of an enum from its values() (the real file's enumEntries). */
        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): kotlin.enums.EnumEntries<E> = F.e_2.y(entries)

        @JvmStatic
        fun dropRoomFtsTriggers(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

        /** Runs block on a pooled connection: read-only or not, in a transaction or not. */
        @JvmStatic
        suspend fun executeWithConnection(
            roomDatabase: RoomDatabase,
            block: (Any?) -> Any?,
            isReadOnly: Boolean,
            inTransaction: Boolean
        ): Any? = performSuspending(roomDatabase, isReadOnly, inTransaction, block)
    }
}
