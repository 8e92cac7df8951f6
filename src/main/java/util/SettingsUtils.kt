package util

/**
 * The settings node status card: the eight figures the settings view model combines, in its order
 * (wallet state, peers, block height, header height, last block time, mempool size, uptime, syncing).
 */
data class NodeStatusInfo(
    val state: Any?,
    val peerCount: Int,
    val blockHeight: Long,
    val headerHeight: Long,
    val lastBlockTime: Long,
    val mempoolSize: Long,
    val uptime: Long = 0L,
    val syncing: Boolean = false,
)

object SettingsUtils {
    /** The status as the compiled default-argument call builds it: mask bit 6 or 7 takes uptime's or syncing's default. */
    @JvmStatic
    fun initialStatus(
        state: Any?, peerCount: Int, blockHeight: Long, headerHeight: Long, lastBlockTime: Long,
        mempoolSize: Long, uptime: Long, syncing: Boolean, mask: Int,
    ): NodeStatusInfo = NodeStatusInfo(
        state, peerCount, blockHeight, headerHeight, lastBlockTime, mempoolSize,
        if (mask and 64 != 0) 0L else uptime, if (mask and 128 != 0) false else syncing,
    )

    /** The status from one emission of the combined flows, in the order above. */
    @JvmStatic
    fun statusOf(values: Array<Any?>): NodeStatusInfo = NodeStatusInfo(
        values[0], values[1] as Int, values[2] as Long, values[3] as Long, values[4] as Long,
        values[5] as Long, values[6] as Long, values[7] as Boolean,
    )
}
