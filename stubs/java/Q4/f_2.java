// Stand-in for R8's horizontally merged Q4.f_2: a ViewModelProvider (S_3 = the provider, j4.a_2), a DrawTransform (I = translate, p = clipRect),
// Hilt's SavedStateHandleHolder (S_3 = its extras) and the view-model component builder over the app's components.
package Q4;

import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.startup.AppComponent;
import app.startup.AppComponent2;
import app.startup.DependencyHolder;
import app.startup.ServiceFactory;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public class f_2 implements ViewModelComponentBuilder {
    /** The ViewModelProvider this instance stands for (set by the ViewModelProvider constructor). */
    public Object S_3;
    private final DrawTransform transform;
    private AppComponent2 singleton;

    public f_2(CreationExtras extras) {
        S_3 = extras;
        transform = null;
    }

    public f_2(AppComponent2 singletonComponent, AppComponent retainedComponent) {
        singleton = singletonComponent;
        transform = null;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /** A view-model component whose eleven providers are the factory's view-model kinds 0 to 10. */
    @Override
    public ViewModelComponent build() {
        DependencyHolder holder = new DependencyHolder();
        holder.providerA = new ServiceFactory(singleton, 0, 1);
        holder.providerB = new ServiceFactory(singleton, 1, 1);
        holder.providerC = new ServiceFactory(singleton, 2, 1);
        holder.providerD = new ServiceFactory(singleton, 3, 1);
        holder.providerE = new ServiceFactory(singleton, 4, 1);
        holder.providerF = new ServiceFactory(singleton, 5, 1);
        holder.providerG = new ServiceFactory(singleton, 6, 1);
        holder.providerH = new ServiceFactory(singleton, 7, 1);
        holder.providerI = new ServiceFactory(singleton, 8, 1);
        holder.providerJ = new ServiceFactory(singleton, 9, 1);
        holder.providerK = new ServiceFactory(singleton, 10, 1);
        return holder;
    }

    public f_2(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        S_3 = new j4.a_2(store, factory, extras);
        transform = null;
    }

    public f_2(DrawTransform transform) {
        S_3 = null;
        this.transform = transform;
    }

    /** translate(left, top) */
    public void I(float left, float top) {
        transform.translate(left, top);
    }

    /** clipRect(left, top, right, bottom, clipOp: 0 Difference, 1 Intersect) */
    public void p(float left, float top, float right, float bottom, int clipOp) {
        T0.DrawR8.clipRect(transform, left, top, right, bottom, clipOp);
    }
}
