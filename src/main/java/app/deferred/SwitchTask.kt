/*
 * Bundles many unrelated deferred actions into one zero-argument callable: each instance pairs a
 * payload with an integer kind, and invoke casts the payload to the type that kind expects and
 * runs the matching branch. Most branches reset one state holder, build or open one object, or
 * forward to a method on the payload's type, then return that result or Unit. Kind 24 runs a
 * private bitmap decoder that first reads bounds and EXIF orientation from peeked bytes, then
 * picks sample size, config and density scaling before a second full decode and an optional flip
 * or rotate. Kinds outside 0 to 25 return the payload unchanged.
 */
package app.deferred

import android.app.Service
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import app.callbacks.VersionCallback
import app.db.PostsLoading
import app.calmetia.ui.PinScreenState
import app.jalvinix.JalviNixViewModel
import app.exif.ExifParser
import app.holder.LazyValueHolder
import app.hub.ChatViewModel
import app.images.ImageLoaderBuilder
import app.lock.GenerateMnemonicJob
import app.lock.PinViewModel
import app.net.DecodeTask
import app.net.DecodedResult
import app.net.DensityInfo
import app.net.ExceptionCapture
import app.net.ExifSource
import app.net.MimeTypes
import app.net.Orientation
import app.net.PaintHolder
import app.request.ImageRequest
import app.settings.SettingsViewModel
import app.sqlite.DatabaseConfig
import app.sqlite.DatabaseOpenHelper
import app.startup.IdentitySessionEraser
import app.storage.DatabaseFactory
import app.tor.TorManager
import app.totals.BucketTotals
import app.util.SizeUtils
import app.wallet.HistoryRebuildNotice
import app.wallet.HistoryRebuildState
import io.calmetia.service.DelayedSyncShutdownCoroutine
import io.calmetia.service.StartServiceContinuation
import io.calmetia.service.SyncService
import io.calmetia.service.SyncServiceHolder
import io.ixvilix.kmp.process.internal.JvmProcess
import io.ixvilix.kmp.process.internal.PlatformBuilder
import io.ixvilix.kmp.tor.runtime.ActionJob
import io.ixvilix.kmp.tor.runtime.TorRuntime
import io.ixvilix.kmp.tor.runtime.core.`EnqueuedJob$Companion$toImmediateSuccessJob$1`
import io.ixvilix.kmp.tor.runtime.core.OnSuccess
import io.ixvilix.kmp.tor.runtime.core.key.Key
import java.io.File
import java.util.concurrent.Callable
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.BufferedSource
import okio.buffer
import ui.size.Size2

/** Zero-argument callbacks sharing one class; [kind] selects which body runs on [payload]. */
class SwitchTask(
    val payload: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * A payload of the wrong type for its kind fails with ClassCastException at the cast, and the
     * result type differs per kind, so each caller must know what its kind returns.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ProxyFactory.create(payload as TorManager)
            1 -> {
                (payload as PinScreenState).state.value = false
                Unit
            }
            2 -> {
                (payload as JalviNixViewModel).historyState.value = null
                Unit
            }
            3 -> (payload as BucketTotals).totals.source.load()
            4 -> {
                (payload as ChatViewModel).selectedFlow.value = null
                Unit
            }
            5 -> (payload as DatabaseFactory).open(":memory:")
            6 -> {
                val viewModel = payload as PinViewModel
                // The job is launched in the view model's scope, so it is cancelled when the view
                // model is cleared; this branch returns Unit at once without waiting for it.
                viewModel.viewModelScope.launch(block = GenerateMnemonicJob(viewModel, null))
                Unit
            }
            7 -> {
                (payload as SettingsViewModel).loadSettings()
                Unit
            }
            8 -> {
                val notice = payload as HistoryRebuildNotice
                // update applies the addition atomically, re-running the lambda if another writer
                // changed the value in between, so concurrent notices are not lost.
                HistoryRebuildState.pendingKinds.update { it + notice.kind }
                Unit
            }
            9 -> {
                val config = payload as DatabaseConfig
                val name = config.name
                // The no-backup directory is used only for a named database whose config asks for
                // it; otherwise the name, including null, is passed through as given.
                val openHelper: SQLiteOpenHelper = if (name != null && config.useNoBackupDirectory) {
                    val path = File(config.context.noBackupFilesDir, name).absolutePath
                    DatabaseOpenHelper(config.context, path, VersionCallback(29), config.callback, config.allowDataLossOnRecovery)
                } else {
                    DatabaseOpenHelper(config.context, name, VersionCallback(29), config.callback, config.allowDataLossOnRecovery)
                }
                openHelper.setWriteAheadLoggingEnabled(config.enableWriteAheadLogging)
                openHelper
            }
            10 -> {
                (payload as Runnable).run()
                Unit
            }
            11 -> (payload as Callable<*>).call()
            12 -> {
                val statement = payload as PostsLoading
                val sql = statement.sql()
                (statement.database as RoomDatabase).compileStatement(sql)
            }
            13 -> {
                val app = payload as io.calmetia.CalmeTiaApp
                val builder = ImageLoaderBuilder(app)
                builder.memoryCachePercent = 0.15
                builder.build()
            }
            14 -> {
                val eraser = payload as IdentitySessionEraser
                // The predicate's result is cast to Boolean, so a predicate returning anything
                // else throws here.
                eraser.predicate.invoke(eraser.subject) as Boolean
            }
            15 -> {
                val file = payload as File
                file.delete()
                // The result ignores what delete returned and reports whether the file is gone
                // afterwards, so a file that never existed also yields true.
                !file.exists()
            }
            16 -> {
                val service = (payload as SyncServiceHolder).service
                // The stopping flag makes this teardown run at most once per service instance;
                // later calls skip it and still return true.
                if (!service.stopping) {
                    service.stopping = true
                    SyncService.serviceRunning.set(false)
                    service.pendingFilterHeaders = null
                    service.pendingCfLedger = null
                    service.pendingBlocks = null
                    service.cfLedgerDirty = false
                    // runBlocking holds the calling thread until the delayed shutdown coroutine
                    // finishes, so it completes before the service scopes are cancelled below.
                    runBlocking(block = DelayedSyncShutdownCoroutine(service, null))
                    service.serviceScope.cancel()
                    service.recoveryScope.cancel()
                    // Each step wrapped in runCatching swallows its failure so the remaining
                    // teardown still runs.
                    runCatching { service.syncExecutor.shutdown() }
                    service.networkCallback?.let { cb ->
                        runCatching {
                            service.getSystemService(ConnectivityManager::class.java)
                                ?.unregisterNetworkCallback(cb)
                        }
                    }
                    service.networkCallback = null
                    runCatching { service.stopForeground(Service.STOP_FOREGROUND_REMOVE) }
                    service.stopSelf()
                    val applicationContext = service.applicationContext
                    val walletManager = service.walletManager
                    // The restart runs in a fresh scope on the main dispatcher, so cancelling the
                    // service's own scopes above does not cancel it.
                    val restart = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch(
                        block = StartServiceContinuation(applicationContext, walletManager, null),
                    )
                    // getAndSet stores the new restart job and cancels whichever job was stored
                    // before, so only the latest one is kept.
                    SyncService.instanceRef.getAndSet(restart)?.cancel()
                    Log.i("SyncService", "stood down for a wallet wipe")
                }
                true
            }
            17 -> JvmProcess.a(payload as JvmProcess)
            18 -> PlatformBuilder.c(payload as PlatformBuilder)
            19 -> ActionJob.Sealed.b(payload as ActionJob.Sealed)
            20 -> TorRuntime.Environment.a(payload as TorRuntime.Environment)
            21 -> `EnqueuedJob$Companion$toImmediateSuccessJob$1`.a(payload as OnSuccess)
            22 -> Key.Public.a(payload as Key.Public)
            23 -> (payload as LazyValueHolder).lazyRequest.value as ImageRequest
            24 -> decode(payload as DecodeTask)
            25 -> ProvenanceWalkTask(payload, kind)()
            else -> payload
        }
    }

    private fun decode(task: DecodeTask): DecodedResult {
        val options = BitmapFactory.Options()
        val source = task.source
        // Read errors are kept on the capture rather than surfacing through BitmapFactory, so each
        // decode pass is followed by a check that rethrows them.
        val capture = ExceptionCapture(source.source())
        val buffered = capture.buffer()

        // First pass reads only the bounds and mime type.
        options.inJustDecodeBounds = true
        // peek reads ahead without consuming, so the full decode later still starts at the first
        // byte.
        BitmapFactory.decodeStream(buffered.peek().inputStream(), null, options)
        capture.exception?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // Policy ordinal 0 never reads EXIF, 1 reads it only for mime types in the EXIF list, and
        // 2 always reads it.
        val orientation = when (task.exifPolicy.ordinal) {
            0 -> Orientation.NONE
            1 -> if (mimeType == null || mimeType !in MimeTypes.exifMimeTypes) {
                Orientation.NONE
            } else {
                readOrientation(buffered)
            }
            2 -> readOrientation(buffered)
            else -> throw NoWhenBranchMatchedException()
        }
        capture.exception?.let { throw it }

        options.inMutable = false
        val imageOptions = task.options
        imageOptions.colorSpace?.let { options.inPreferredColorSpace = it }
        options.inPremultiplied = imageOptions.premultipliedAlpha

        val rotation = orientation.rotation
        val flipped = orientation.flipped
        var config = imageOptions.config
        // Flipping or rotating draws into a software Canvas, which cannot take a hardware bitmap,
        // so a missing or hardware config becomes ARGB_8888.
        if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 has no alpha channel, so it is offered only for JPEG sources.
        if (imageOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        // A source that decodes natively as RGBA_F16 keeps that config unless a hardware bitmap
        // was requested.
        options.inPreferredConfig =
            if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

        val metadata = source.metadata
        val context = imageOptions.context
        val size = imageOptions.size
        // With density metadata and original size, BitmapFactory scales by target over source
        // density; for example a density of 160 shown on a 480 dpi display triples each side.
        if (metadata is DensityInfo && size == Size2.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // For 90 and 270 degree rotations the width and height are swapped so targets are
                // compared with the image as it will be displayed.
                val swapped = rotation == 90 || rotation == 270
                val srcWidth = if (swapped) outHeight else outWidth
                val srcHeight = if (swapped) outWidth else outHeight
                val scale = imageOptions.scale
                val dstWidth = if (size == Size2.ORIGINAL) srcWidth else SizeUtils.toPx(size.width, scale)
                val dstHeight = if (size == Size2.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, scale)

                // Example: source 4000x3000 and target 1000x1000 give highestOneBit(4)=4 and
                // highestOneBit(3)=2, so scale ordinal 0 picks 2 and ordinal 1 picks 4; a target
                // larger than the source gives 0, clamped to 1 below.
                val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale.ordinal) {
                    0 -> minOf(widthRatio, heightRatio)
                    1 -> maxOf(widthRatio, heightRatio)
                    else -> throw NoWhenBranchMatchedException()
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                val sample = sampleSize.toDouble()
                // Continuing the example with sample 2: 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, so
                // ordinal 0 takes the larger 0.667 and ordinal 1 the smaller 0.5.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                var scaleFactor = when (scale.ordinal) {
                    0 -> maxOf(widthScale, heightScale)
                    1 -> minOf(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // When inexact sizes are allowed, upscaling is skipped and the sampled bitmap is
                // kept as is.
                if (imageOptions.allowInexactSize && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val exact = scaleFactor == 1.0
                options.inScaled = !exact
                if (!exact) {
                    // Density overloading makes BitmapFactory apply the remaining scale.
                    if (scaleFactor > 1.0) {
                        // BitmapFactory scales by inTargetDensity / inDensity; anchoring one side
                        // at Int.MAX_VALUE keeps rounding small, e.g. 0.5 gives a target of about
                        // 1073741824 against Int.MAX_VALUE.
                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // Unknown bounds (zero or negative) mean no sampling and no scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
        }

        // use closes the buffered source once the full decode returns.
        val decoded = buffered.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
        capture.exception?.let { throw it }
        var bitmap: Bitmap = decoded
            ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        // Setting the display density stops the drawable from being scaled again when drawn.
        bitmap.density = context.resources.displayMetrics.densityDpi

        if (flipped || rotation > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (flipped) {
                // The flip is added before the rotation, so EXIF values that combine both are
                // mirrored first and then turned.
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // mapRect yields where the transformed image lands; translating by its negative left
            // and top moves it back into the new bitmap's bounds.
            matrix.mapRect(bounds)
            if (bounds.left != 0.0f || bounds.top != 0.0f) {
                matrix.postTranslate(-bounds.left, -bounds.top)
            }
            // Quarter turns swap width and height for the target bitmap; other cases keep the
            // original size.
            val transformed = if (rotation != 90 && rotation != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, PaintHolder.paint)
            // The source bitmap is recycled after it is drawn and replaced by the transformed one.
            bitmap.recycle()
            bitmap = transformed
        }

        val drawable = BitmapDrawable(context.resources, bitmap)
        // The second value is true whenever the decode sampled or scaled, that is, whenever the
        // result's size differs from the source's.
        return DecodedResult(drawable, options.inSampleSize > 1 || options.inScaled)
    }

    private fun readOrientation(buffered: BufferedSource): Orientation {
        val exif = ExifParser(ExifSource(buffered.peek().inputStream()))
        val value = exif.getAttributeInt(1, "Orientation")
        // EXIF orientation 2, 4, 5 and 7 mirror the image, and 3/4, 5/8 and 6/7 add 180, 270 and
        // 90 degrees; any other value gives no flip and no rotation.
        val flipped = value == 2 || value == 7 || value == 4 || value == 5
        val rotation = when (exif.getAttributeInt(1, "Orientation")) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
        }
        return Orientation(rotation, flipped)
    }
}
