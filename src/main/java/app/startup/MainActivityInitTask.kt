/*
 * Runs the activity's startup checks from a suspending caller.
 */
package app.startup

import io.calmetia.MainActivity

class MainActivityInitTask(private val activity: MainActivity) {

    suspend fun run() {
        activity.runStartupChecks()
    }
}
