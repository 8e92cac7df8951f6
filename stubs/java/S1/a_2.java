// Stand-in for R8's S1.a_2 = ActivityCompat.OnRequestPermissionsResultCallback.
package S1;

public interface a_2 extends androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {
}
