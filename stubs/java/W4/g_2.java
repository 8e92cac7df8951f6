// Stand-in for R8's W4.g_2 = Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint: the activity component's view-model keys and builder (as MainActivity's own factory takes them).
package W4;

import app.startup.KeepRuleRegistry;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;

public interface g_2 extends dagger.hilt.android.internal.lifecycle.ActivityCreatorEntryPointAccess {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Map<Class<?>, Boolean> getViewModelKeys() {
        return (Map) ((KeepRuleRegistry) this).a();
    }

    @Override
    default ViewModelComponentBuilder getViewModelComponentBuilder() {
        KeepRuleRegistry component = (KeepRuleRegistry) this;
        return new Q4.f_2(component.module, component.activityRetainedComponent);
    }
}
