package app.di

import android.app.Service
import app.startup.AppComponent2
import app.startup.ServiceComponent

/** A service's component manager: its component is built over the application's singleton component. */
class ComponentManager(private val service: Service) : ComponentSource {
    override fun generatedComponent(): Any =
        ServiceComponent((service.application as ComponentSource).generatedComponent() as AppComponent2)
}
