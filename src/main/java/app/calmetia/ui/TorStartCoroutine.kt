/*
 * Asks CameraX for the camera provider and registers a CameraBinder as the listener on that
 * future. The function returns as soon as the listener is registered, and binding happens later.
 */
package app.calmetia.ui

import android.content.Context
import android.os.Handler
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraBinder
import app.camera.CameraPreview
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/** Requests the camera provider and binds the scanner on the main thread once it is available. */
suspend fun startCameraScan(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    preview: CameraPreview,
    analysisExecutor: ExecutorService,
    scanned: AtomicBoolean,
    handler: Handler,
    onResult: (String) -> Unit,
) {
    val providerFuture = ProcessCameraProvider.getInstance(context)
    // The main executor makes CameraBinder run on the main thread once the future completes. It
    // receives the future along with scanned, handler and onResult.
    providerFuture.addListener(
        CameraBinder(providerFuture, lifecycleOwner, preview, analysisExecutor, scanned, handler, onResult),
        ContextCompat.getMainExecutor(context),
    )
}
