// Stand-in for R8's p3.f_2 = coil's Fetcher.Factory for Uri data; a() is create().
package p3

import android.net.Uri
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options

interface f_2 : Fetcher.Factory<Uri> {
    fun a(data: Any, options: Options, imageLoader: ImageLoader): Fetcher?

    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? = a(data, options, imageLoader)
}
