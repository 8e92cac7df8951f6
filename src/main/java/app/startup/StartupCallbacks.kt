package app.startup

import io.calmetia.CalmeTiaApp

/** The application's injector, implemented by the singleton component. */
interface StartupCallbacks {
    fun injectCalmeTiaApp(app: CalmeTiaApp)
}
