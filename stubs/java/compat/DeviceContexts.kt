// Stand-in: ContextCompat's API 34 device-id calls under a readable name.
package compat

import android.content.Context
import androidx.annotation.RequiresApi

@RequiresApi(34)
object DeviceContexts {
    @JvmStatic
    fun getDeviceId(context: Context): Int = context.deviceId

    @JvmStatic
    fun createDeviceContext(context: Context, deviceId: Int): Context = context.createDeviceContext(deviceId)
}
