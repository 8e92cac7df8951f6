package app.icons

import android.content.Context
import app.util.AppUtils

/**
 * Get the custom node hostport from SharedPreferences, or null if none is set.
 */
fun getCustomNodeHostPort(ctx: Context): String? =
    ctx.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
        .getString("custom_node_hostport${AppUtils.testnetSuffix(ctx)}", null)

/**
 * Check if custom node is enabled in SharedPreferences.
 */
fun isCustomNodeEnabled(ctx: Context): Boolean =
    ctx.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
        .getBoolean("custom_node_enabled${AppUtils.testnetSuffix(ctx)}", false)
