// Stand-in: readable spellings of Room's TableInfo (TableSchema, handing on to it) and TableInfo.Column (TxResult2).
package schema

import androidx.room.util.TableInfo

typealias TxResult2 = TableInfo.Column

class TableSchema(val info: TableInfo) {
    /**
     * Indices can't be null here, unlike Room's TableInfo, whose equals then ignores them.
     */
    constructor(name: String, columns: Map<String, TableInfo.Column>, foreignKeys: Set<ForeignKey>, indices: Set<Index>) :
        this(TableInfo(name, columns, foreignKeys.mapTo(HashSet()) { it.info }, indices.mapTo(HashSet()) { it.info }))

    class ForeignKey(val info: TableInfo.ForeignKey)

    class Index(val info: TableInfo.Index)

    override fun equals(other: Any?): Boolean = other is TableSchema && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
