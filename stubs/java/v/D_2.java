// Stand-in for R8's v.D_2 = CameraX's combined CameraDevice.StateCallback: hands each event on to every callback of the list.
package v;

import android.hardware.camera2.CameraDevice;
import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each camera state event, in list order, to every callback copied at construction.
 */
public final class D_2 extends CameraDevice.StateCallback {
    private final List<CameraDevice.StateCallback> callbacks;

    public D_2(List<CameraDevice.StateCallback> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }

    @Override
    public void onOpened(CameraDevice camera) {
        for (CameraDevice.StateCallback c : callbacks) c.onOpened(camera);
    }

    @Override
    public void onClosed(CameraDevice camera) {
        for (CameraDevice.StateCallback c : callbacks) c.onClosed(camera);
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        for (CameraDevice.StateCallback c : callbacks) c.onDisconnected(camera);
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        for (CameraDevice.StateCallback c : callbacks) c.onError(camera, error);
    }
}
