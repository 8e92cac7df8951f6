package app.report

import android.net.Uri

/** Formats a link's query parameter: kind 0 (the bug report's) gives "key=value", the value URL-encoded. */
class QueryParamFormatter(@Suppress("UNUSED_PARAMETER") kind: Int) : (Pair<String, String>) -> CharSequence {
    override fun invoke(param: Pair<String, String>): CharSequence = param.first + "=" + Uri.encode(param.second)
}
