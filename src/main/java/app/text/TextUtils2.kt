package app.text

/** Text cleaning for strings read from outside (asset metadata). */
object TextUtils2 {
    /**
     * [raw] trimmed, with control characters dropped (line breaks kept when [multiline]) and cut to
     * [maxLength] characters; null when nothing is left.
     */
    fun sanitize(raw: String?, maxLength: Int, multiline: Boolean): String? {
        if (raw == null) return null
        val kept = raw.filter { c ->
            !Character.isISOControl(c) || (multiline && (c == '\n' || c == '\t'))
        }.trim()
        return kept.take(maxLength).trimEnd().ifEmpty { null }
    }
}
