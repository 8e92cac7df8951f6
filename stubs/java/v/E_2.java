// Stand-in for R8's v.E_2 = CameraX's no-op CameraDevice.StateCallback (used when no callback is given).
package v;

import android.hardware.camera2.CameraDevice;

public final class E_2 extends CameraDevice.StateCallback {
    @Override
    public void onOpened(CameraDevice camera) {
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
    }

    @Override
    public void onError(CameraDevice camera, int error) {
    }
}
