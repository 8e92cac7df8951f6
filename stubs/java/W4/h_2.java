// Stand-in for R8's W4.h_2 = Hilt's RetainedLifecycleImpl; the real one does the work.
package W4;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

public final class h_2 implements ActivityRetainedLifecycle, ViewModelLifecycle {
    private final RetainedLifecycleImpl delegate = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        delegate.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        delegate.removeOnClearedListener(listener);
    }

    public void dispatchOnCleared() {
        delegate.dispatchOnCleared();
    }
}
