package io.calmetia

import android.app.Application
import app.di.ComponentSource
import app.startup.AppComponent2
import app.startup.StartupCallbacks

/**
 * The base CalmeTiaApp's injection runs in: it holds the program's singleton component
 * ([AppComponent2]) and injects the application in onCreate, before CalmeTiaApp's own start goes on.
 */
abstract class Hilt_CalmeTiaApp : Application(), ComponentSource {
    private val component by lazy { AppComponent2(X1.b_2(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        (generatedComponent() as StartupCallbacks).injectCalmeTiaApp(this as CalmeTiaApp)
        super.onCreate()
    }
}
