// Public face of Hilt's package-private HiltViewModelFactory.ActivityCreatorEntryPoint, so that W4.g_2 can be it.
package dagger.hilt.android.internal.lifecycle;

public interface ActivityCreatorEntryPointAccess extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
