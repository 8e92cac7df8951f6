package app.common

import app.di.ComponentSource

/** Hilt's EntryPoints.get over the program's own component holders. */
object CommonUtils {
    fun getEntryPoint(source: ComponentSource, entryPoint: Class<*>): Any = entryPoint.cast(source.generatedComponent())!!
}
