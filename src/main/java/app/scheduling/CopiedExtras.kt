package app.scheduling

import text.codec.CodecSession

/**
 * Fresh CodecSession whose contents are copied from a fixed source. Writes to
 * the copy do not affect the source.
 */
internal class CopiedExtras(initialExtras: CodecSession = EmptyExtras) : CodecSession() {
    init {
        // Entries are copied once at construction; later changes to initialExtras are not seen.
        @Suppress("UNCHECKED_CAST")
        (state as MutableMap<Any?, Any?>).putAll(initialExtras.state as Map<Any?, Any?>)
    }
}
