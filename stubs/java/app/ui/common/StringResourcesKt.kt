// Stand-in for the R8 name app.ui.common.StringResourcesKt = Compose's stringResource, called as compiled: the
// string is read from the composition's context.
package app.ui.common

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

@OptIn(InternalComposeApi::class)
object StringResourcesKt {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = (composer.consume(LocalContext) as Context).resources.getString(id)

    @JvmStatic
    fun stringResourceFormatted(id: Int, args: Array<Any?>, composer: Composer): String =
        (composer.consume(LocalContext) as Context).resources.getString(id, *args)
}
