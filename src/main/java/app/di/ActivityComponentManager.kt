/*
 * Supplies an activity-level component object lazily, in one of two modes set by the constructor
 * that ran. The MainActivity constructor makes a kind-0 manager that wraps a kind-1 manager built
 * around the same activity. Kind 0 builds a KeepRuleRegistry from the AppComponent entry point
 * reached through that inner manager. Kind 1 takes the component held by a KeyMaterial ViewModel
 * in the activity's ViewModelStore. Both modes store the result in cached, guarded by lock.
 */
package app.di

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.common.CommonUtils
import app.startup.KeepRuleRegistry
import app.startup.AppComponent
import io.calmetia.MainActivity

// kind 0 builds the activity component; kind 1 keeps the retained component in a ViewModel.
class ActivityComponentManager : ComponentSource {
    val activity: ComponentActivity
    val kind: Int
    /**
     * For kind 0 this is the inner kind-1 manager, and for kind 1 it is the activity itself; the
     * casts in createActivityComponent and generatedComponent depend on this pairing.
     */
    val owner: Any

    /**
     * Volatile makes a value written inside the synchronized block visible to threads that read it
     * in the unlocked null check.
     */
    @Volatile
    var cached: Any? = null
    val lock: Any = Any()

    constructor(activity: MainActivity) {
        this.kind = 0
        this.activity = activity
        // The cast selects the ComponentActivity constructor. Without it, overload resolution
        // would pick this more specific MainActivity constructor again and recurse.
        this.owner = ActivityComponentManager(activity as ComponentActivity)
    }

    constructor(activity: ComponentActivity) {
        this.kind = 1
        this.activity = activity
        this.owner = activity
    }

    /**
     * Only valid for kind 0: it casts activity to MainActivity and owner to
     * ActivityComponentManager.
     */
    fun createActivityComponent(): KeepRuleRegistry {
        val activity: Activity = activity as MainActivity
        // If the application does not implement ComponentSource, an IllegalStateException is
        // thrown. Its message separates a plain Application (no class name in the manifest) from
        // any other class.
        if (activity.application is ComponentSource) {
            val retained = CommonUtils.getEntryPoint(
                owner as ActivityComponentManager,
                AppComponent::class.java
            ) as AppComponent
            return KeepRuleRegistry(retained.module, retained.component)
        }
        val sb = StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ")
        sb.append(
            if (Application::class.java == activity.application.javaClass)
                "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
            else ("Found: " + activity.application.javaClass.toString())
        )
        throw IllegalStateException(sb.toString())
    }

    override fun generatedComponent(): Any {
        when (kind) {
            0 -> {
                // Double-checked locking: the outer check skips the lock once a value exists, and
                // the inner check lets only one thread create it.
                if (cached == null) {
                    synchronized(lock) {
                        if (cached == null) {
                            cached = createActivityComponent()
                        }
                    }
                }
                return cached!!
            }
            else -> {
                if (cached == null) {
                    synchronized(lock) {
                        if (cached == null) {
                            val componentActivity: ComponentActivity = activity
                            val ownerState = owner as ComponentActivity
                            // Passed as the provider's factory, so it is used only when the store
                            // does not yet hold a KeyMaterial.
                            val solidHandle = SolidHandle(ownerState, 1)
                            val viewModelStore = componentActivity.viewModelStore
                            val defaultCreationExtras = componentActivity.defaultViewModelCreationExtras
                            val viewModelProvider = ViewModelProvider(
                                viewModelStore,
                                solidHandle,
                                defaultCreationExtras
                            )
                            val modelClass = KeyMaterial::class
                            // The key copies the default key that ViewModelProvider.get(Class)
                            // builds, so the same stored instance is found. qualifiedName is null
                            // for local or anonymous classes, which explains the requireNotNull.
                            val canonicalName = modelClass.qualifiedName
                            requireNotNull(canonicalName) { "Local and anonymous classes can not be ViewModels" }
                            // The ViewModel's component is cached, not the ViewModel itself.
                            cached = viewModelProvider.get(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                                KeyMaterial::class.java
                            ).component
                        }
                    }
                }
                return cached!!
            }
        }
    }
}
