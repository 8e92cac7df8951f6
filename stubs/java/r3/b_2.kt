// Stand-in for R8's r3.b_2 = coil's Keyer for Uri data; a() is key().
package r3

import android.net.Uri
import coil.key.Keyer
import coil.request.Options

interface b_2 : Keyer<Uri> {
    fun a(data: Any, options: Options): String?

    override fun key(data: Uri, options: Options): String? = a(data, options)
}
