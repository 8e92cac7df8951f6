// Stand-in: ContextCompat's API 30 attribution-tag calls (R8 gave them this name in app.util).
package app.util

import android.content.Context
import androidx.annotation.RequiresApi

@RequiresApi(30)
object KeyMaterial {
    @JvmStatic
    fun getAttributionTag(context: Context): String? = context.attributionTag

    @JvmStatic
    fun createAttributionContext(context: Context, tag: String?): Context = context.createAttributionContext(tag)
}
