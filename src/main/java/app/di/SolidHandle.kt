package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.startup.AppComponent
import app.startup.AppComponent2

/** Builds the [KeyMaterial] of an activity (kind 1): a new retained component over the application's singleton one. */
class SolidHandle(private val activity: ComponentActivity, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val module = (activity.application as ComponentSource).generatedComponent() as AppComponent2
        return KeyMaterial(AppComponent(module), Q4.f_2(extras)) as T
    }
}
