/*
 * A shared zero-argument function that always returns null.
 */
package app.util2

import kotlin.jvm.internal.Lambda

internal object NullSupplier : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = null
}
