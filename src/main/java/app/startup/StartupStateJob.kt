package app.startup

import io.calmetia.MainActivity

/** Reads the wallet configuration (row 1) and returns the DAO's result. */
internal class StartupStateJob(
    private val activity: MainActivity
) {
    suspend fun run(): Any? {
        val spv = activity.walletConfigDao

        // The DAO's result is returned unchanged and typed as Any?.
        return spv.getConfig()
    }
}
