/*
 * Runs one of two camera jobs, chosen by `mode`. Mode 0 decodes one analysis frame for a code,
 * reports any text through the image's ScanCallback, then completes a ResultCompleter. Mode 1
 * waits for the camera provider, builds preview and analysis use cases, unbinds everything and
 * binds both to the back camera for a lifecycle owner. The private constructor stores positional
 * slots whose meaning depends on `mode`, and each public constructor fixes that meaning for `run`.
 */
package app.camera

import analysis.Image
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import binarizing.LocalThresholdBinarizer
import builders.UseCaseBuilder
import cameraprovider.LifecycleCameraManager
import core.AnalysisConfig
import core.ImageOutputConfig
import core.OptionsBundle
import core.PreviewConfig
import core.TagBundle
import decoding.BinaryImage
import decoding.CodeNotFoundException
import decoding.GrayscaleSource
import decoding.MultiReader
import errors.AnalysisCanceledException
import futures.ResultCompleter
import futureutils.PendingResult
import logging.CameraLog
import preview.CameraPreviewView
import scanner.ScanCallback
import tracing.TraceUtil
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Positional slots whose types are known only through `mode`; `run` casts them back in the same
 * positions.
 */
class CameraTask private constructor(
    val mode: Int,
    val source: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?
) : Runnable {

    /**
     * Mode 0 fills the slots in parameter order: analyzer, input image, matrix, output image, crop
     * rect, adapter, completer.
     */
    constructor(
        analyzer: AnalyzerDispatcher,
        image: FrameImage,
        matrix: Matrix,
        outputImage: FrameImage,
        cropRect: Rect,
        adapter: CallbackAdapter,
        completer: ResultCompleter
    ) : this(0, analyzer, image, matrix, outputImage, cropRect, adapter, completer)

    /**
     * Mode 1 stores `service` in `third` and `previewView` in `fourth`, the reverse of the
     * parameter order, and `run` reads them back from those slots.
     */
    constructor(
        providerFuture: PendingResult,
        lifecycleOwner: LifecycleOwner,
        previewView: CameraPreviewView,
        service: ExecutorService,
        ab: AtomicBoolean,
        handler: Handler,
        onResult: (String) -> Unit
    ) : this(1, providerFuture, lifecycleOwner, service, previewView, ab, handler, onResult)

    override fun run() {
        when (mode) {
            0 -> {
                val imageAnalyzer = source as AnalyzerDispatcher
                val executorService = second as FrameImage?
                val matrix = third as Matrix?
                val executorService2 = fourth as FrameImage?
                val matrix2 = fifth as Rect
                val completer = sixth as CallbackAdapter
                val resultCompleter = seventh as ResultCompleter
                // A detached analyzer fails the completer with AnalysisCanceledException and skips
                // decoding.
                if (!imageAnalyzer.attached) {
                    resultCompleter.setException(AnalysisCanceledException("ImageAnalysis is detached"))
                    return
                }
                val tagBundle: TagBundle = executorService!!.imageInfo.tagBundle
                val timestamp = executorService.imageInfo.timestamp
                // Rotation is forced to 0 when the analyzer ignores rotation; otherwise its
                // relative rotation is used.
                val rotationDegrees = if (imageAnalyzer.ignoreRotation) 0 else imageAnalyzer.relativeRotation
                val frameInfo = FrameInfo(tagBundle, timestamp, rotationDegrees, matrix)
                // Wraps the output image with the frame info; the `finally` below closes it on
                // every path.
                val croppedImage = CroppedFrameImage(executorService2, null, frameInfo)
                if (!matrix2.isEmpty) {
                    val adjustedCropRect = Rect(matrix2)
                    // The crop rect is clipped to the image bounds and emptied when the two do not
                    // overlap.
                    if (!adjustedCropRect.intersect(0, 0, croppedImage.width, croppedImage.height)) {
                        adjustedCropRect.setEmpty()
                    }
                    synchronized(croppedImage.lock) {}
                }
                val image = completer.target as Image
                try {
                    val p0 = croppedImage.image.planes[0]
                    val data: ByteBuffer = p0.buffer
                    val rowStride = p0.rowStride
                    val outputSurfaceWidth = croppedImage.width
                    val outputSurfaceHeight = croppedImage.height
                    var dst: ByteArray

                    // Plane 0 is copied into a tight array. When the stride equals the width, the
                    // remaining buffer is copied whole. Otherwise each row is read from k ×
                    // rowStride. For example, width 640, stride 704 and height 480 give a
                    // 307200-byte array, with row 2 read from offset 1408.
                    if (rowStride == outputSurfaceWidth) {
                        dst = ByteArray(data.remaining())
                        data[dst]
                    } else {
                        // Rows are padded: copy only the visible width of each row.
                        dst = ByteArray(outputSurfaceWidth * outputSurfaceHeight)
                        for (k in 0..<outputSurfaceHeight) {
                            data.position(k * rowStride)
                            data[dst, k * outputSurfaceWidth, outputSurfaceWidth]
                        }
                    }
                    // The whole frame is passed as both the data size and the region to decode.
                    val p1 = GrayscaleSource(dst, outputSurfaceWidth, outputSurfaceHeight, outputSurfaceWidth, outputSurfaceHeight)
                    val binaryBitmap = BinaryImage(LocalThresholdBinarizer(p1))
                    val reader = image.reader as MultiReader
                    if (reader.readers == null)
                        reader.setHints(null)
                    // `decode` throws CodeNotFoundException when the frame holds no code, so the
                    // callback runs only on success. Other exceptions are logged, not rethrown.
                    val result = reader.decode(binaryBitmap)
                    (image.callback as ScanCallback).invoke(result.text)
                } catch (e: CodeNotFoundException) {
                    // no code in this frame
                } catch (e: Exception) {
                    Log.w("QrScannerScreen", "ZXing error: " + e.message)
                } finally {
                    croppedImage.close()
                }
                // Completed with null whether or not a code was found, so the caller's future
                // always finishes once the analyzer is attached.
                resultCompleter.set(null)
            }

            else -> {
                val providerFuture = source as PendingResult
                val lifecycleOwner = second as LifecycleOwner
                val previewView = fourth as CameraPreviewView
                val service = third as ExecutorService
                val ab = fifth as AtomicBoolean
                val handler = sixth as Handler
                @Suppress("UNCHECKED_CAST")
                val onResult = seventh as (String) -> Unit
                try {
                    // `get` blocks this thread until the provider future resolves.
                    val camera = providerFuture.get() as LifecycleCameraManager
                    val previewBuilder = UseCaseBuilder(4)
                    val previewConfig = PreviewConfig(OptionsBundle.from(previewBuilder.mutableConfig))
                    ImageOutputConfig.validate(previewConfig)
                    val preview = PreviewUseCase(previewConfig)
                    preview.surfaceProviderExecutor = PreviewUseCase.DEFAULT_EXECUTOR
                    preview.setSurfaceProvider(previewView.getSurfaceProvider())

                    val analysisOptions = UseCaseBuilder(2).mutableConfig
                    // Analysis asks for a 1280×720 target resolution and strategy 0; `validate`
                    // checks the config before the use case is built.
                    analysisOptions.insertOption(ImageOutputConfig.TARGET_RESOLUTION, Size(1280, 720))
                    analysisOptions.insertOption(AnalysisConfig.ANALYSIS_STRATEGY, 0)
                    val analysisConfig = AnalysisConfig(OptionsBundle.from(analysisOptions))
                    ImageOutputConfig.validate(analysisConfig)
                    val analysis = AnalysisUseCase(analysisConfig)
                    // Frames are analysed on `service`, and results flow to ScanCallback with the
                    // flag, handler, result lambda and 2.
                    analysis.setAnalyzer(
                        service,
                        Image(
                            ScanCallback(
                                ab,
                                handler,
                                onResult,
                                2
                            )
                        )
                    )

                    // `endSection` in `finally` keeps the trace begin and end paired even if
                    // unbinding throws.
                    Trace.beginSection(TraceUtil.sectionName("CX:unbindAll"))
                    try {
                        CameraLog.checkMainThread()
                        LifecycleCameraManager.setCameraMode(camera, 0)
                        camera.cameraRepository.unbindAll()
                    } finally {
                        Trace.endSection()
                    }
                    val cameraSelector = CameraSelection.DEFAULT_BACK_CAMERA
                    // Binds preview and analysis to the default back camera for `lifecycleOwner`.
                    // Any exception in this whole setup is logged and not rethrown.
                    camera.bindToLifecycle(lifecycleOwner, cameraSelector, preview, analysis)
                } catch (e: Exception) {
                    Log.e("QrScannerScreen", "Camera bind failed", e)
                }
            }
        }
    }
}
