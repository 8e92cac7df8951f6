// Stand-in for R8's W4.e_2: Hilt's ViewModelComponent with its view-model factories entry point.
package W4;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public interface e_2 extends ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
