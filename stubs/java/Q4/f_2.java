// Stand-in for R8's horizontally merged Q4.f_2; its ViewModelProvider constructor (S_3 = the provider, j4.a_2) and a DrawTransform (I = translate, p = clipRect).
package Q4;

import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public class f_2 {
    /** The ViewModelProvider this instance stands for (set by the ViewModelProvider constructor). */
    public final Object S_3;
    private final DrawTransform transform;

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
