/*
 * Adapts one object to many single-method callback interfaces. Each method casts `target` to the
 * type it needs and forwards the call. The methods `attachCompleter`, `analyze` and the
 * `Any.invoke` extension serve several uses, so they branch on `kind`. An instance keeps no state
 * besides these two constructor values. Calling a method whose cast does not match `target` throws
 * ClassCastException.
 */
package app.camera

import android.content.Context
import androidx.lifecycle.Observer
import app.tor.SocksConfigurer
import app.tor.TorErrorLogger
import app.tor.TorEventHandler
import app.tor.TorManager
import cameracontrol.RequestCompleteListener
import cameracontrol.ResultSink
import cameracontrol.SessionController
import cameracontrol.ZslControl
import cameraprovider.LifecycleCameraManager
import concurrency.AsyncResult
import core.ImageListener
import core.ImageSource
import core.RequestBuilder
import decoder.NibbleListener
import framework.FrameworkOpenHelper
import functional.Converter
import futures.FutureResolver
import futures.ResultCompleter
import futureutils.AsyncTransform
import http.HttpClient
import io.ixvilix.kmp.tor.runtime.ConfigCallback
import io.ixvilix.kmp.tor.runtime.RuntimeEvent
import io.ixvilix.kmp.tor.runtime.TorRuntime
import io.ixvilix.kmp.tor.runtime.core.OnEvent
import io.ixvilix.kmp.tor.runtime.core.ThisBlock
import io.ixvilix.kmp.tor.runtime.core.TorEvent
import io.ixvilix.kmp.tor.runtime.core.config.TorConfig
import io.ixvilix.kmp.tor.runtime.core.config.TorSetting
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopePort
import io.ixvilix.kmp.tor.runtime.core.ctrl.TorCmd
import logging.CameraLog
import preview.TextureViewImpl
import providers.ProviderFactory
import receiver.ByteReceiver
import results.ResultConsumer
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import state.ValueHolder
import subscriptions.BookingsManager
import surface.PendingSettable
import surface.SurfaceOutputImpl
import transforms.FutureFactory
import java.io.File
import java.io.IOException

// `kind` selects which of the wrapped behaviours an instance performs on `target`.
class CallbackAdapter(val target: Any?, val kind: Int) :
    ImageListener,
    FutureResolver,
    NibbleListener,
    AsyncTransform,
    Converter,
    OpenHelperFactory,
    ResultConsumer,
    ThisBlock<Any>,
    Observer<Any?> {

    /**
     * Stores the two-argument lambda as `target` with `kind` fixed at 3.
     */
    constructor(listener: (Any?, Any?) -> Unit) : this(listener, 3)

    /**
     * Builds a request for `urlStr` and runs it synchronously on the HttpClient held in `target`.
     * It returns the body as text. A non-success status throws IOException carrying the code, and
     * so does a missing body. `use` closes the response on both the return path and the throw
     * paths.
     */
    @Throws(IOException::class)
    fun fetchUrl(urlStr: String): String {
        val builder = RequestBuilder(3)
        builder.url(urlStr)
        val request = builder.build()

        val client = this.target as HttpClient
        val response = client.newCall(request).execute()
        return response.use {
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }
            val body = response.body ?: throw IOException("Empty body")
            body.string()
        }
    }

    /**
     * Hands the value straight to the ResultSink held in `target`.
     */
    override fun accept(value: Any?) {
        (target as ResultSink).post(value)
    }

    /**
     * Removes `target` from the shared subscriber list without changing the list in place. Under
     * `BookingsManager.sLock` it copies every element except the first one equal to `target`, then
     * swaps in the new list. Code still iterating the old list is unaffected. Later duplicates
     * remain: removing `a` from [a, b, a] gives [b, a].
     */
    fun removeSelf() {
        val listener = target
        synchronized(BookingsManager.sLock) {
            val newSubList: MutableList<Any?> = ArrayList()
            var removed = false
            for (existing in BookingsManager.sSubscribers) {
                if (!removed) {
                    if (existing == listener) {
                        removed = true
                        continue
                    }
                }
                newSubList.add(existing)
            }
            BookingsManager.sSubscribers = newSubList
        }
    }

    /**
     * Builds an open helper from the Context in `target` and the configuration's name and
     * callback. A null or empty name throws IllegalArgumentException before anything is created.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val context = target as Context
        val callback = configuration.callback
        val name = configuration.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    override fun onNibbles(nibbles: IntArray) {
        // Packs the 4-bit values into one byte, first value most significant.
        var value = 0
        // The `shl` and `or` infix calls evaluate left to right, so each step is (value shl 4) or
        // nibble. For example, [0x3, 0xA] gives 0x3A. With more than two nibbles, the earlier ones
        // move above the low 8 bits and are dropped by `toByte`.
        for (nibble in nibbles) {
            value = value shl 4 or nibble
        }
        (target as ByteReceiver).receive(value.toByte())
    }

    /**
     * Stores or passes on the completer according to `kind` and returns a descriptive label
     * string. Kinds 4, 5, 9 and 18 have their own targets, and every other kind treats `target` as
     * a RequestCompleteListener.
     */
    override fun attachCompleter(completer: ResultCompleter): Any? {
        when (kind) {
            4 -> {
                val pending = target as PendingSettable
                pending.completer = completer
                return "SettableFuture hashCode: " + pending.hashCode()
            }

            5 -> {
                val future: SurfaceOutputImpl = target as SurfaceOutputImpl
                future.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }

            9 -> {
                (target as TextureViewImpl).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }

            18 -> {
                val sessionController = target as SessionController
                // The task is built from the controller, the number 2 and the completer, then
                // queued on the controller's executor. The label is therefore returned before the
                // task runs.
                val task = io.ixvilix.kmp.process.internal.b_2(sessionController, 2, completer)
                sessionController.executor.execute(task)
                return "updateSessionConfigAsync"
            }

            else -> {
                val e: RequestCompleteListener = target as RequestCompleteListener
                e.completer = completer
                return "RequestCompleteListener[" + e + "]"
            }
        }
    }

    override fun analyze(imageSource: ImageSource) {
        when (kind) {
            1 -> {
                val segment: SegmentIdentifier = target as SegmentIdentifier
                // The pending count is raised under the segment's lock before `dispatch`, so it
                // already includes this frame while the frame is handled.
                synchronized(segment.lock) { segment.pendingCount++ }
                segment.dispatch(imageSource)
            }

            2 -> {
                try {
                    // Kind 2 only drains the source. Any image it acquires is logged and closed at
                    // once, and an IllegalStateException from acquiring is ignored.
                    val imageProxy = imageSource.acquireLatestImage()
                    if (imageProxy != null) {
                        CameraLog.checkMainThread()
                        CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $imageProxy")
                        imageProxy.close()
                    }
                } catch (ignored: IllegalStateException) {
                }
            }

            else -> {
                val zslControl = target as ZslControl
                try {
                    // Other kinds feed the zero-shutter-lag ring buffer. A null result (no image
                    // ready) is skipped, and an acquire failure is logged rather than thrown.
                    val imageProxy = imageSource.acquireLatestImage()
                    if (imageProxy != null) {
                        zslControl.imageRingBuffer.enqueue(imageProxy)
                    }
                } catch (e: IllegalStateException) {
                    CameraLog.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        // The function is read from the ValueHolder on every change, so replacing the holder's
        // value takes effect on the next notification.
        @Suppress("UNCHECKED_CAST")
        val callback = (target as ValueHolder).value as (Any?) -> Any?
        callback.invoke(value)
    }

    override fun convert(input: Any?): Any? {
        return (target as ProviderFactory).invoke(input) as LifecycleCameraManager
    }

    override fun apply(input: Any?): AsyncResult {
        return (target as FutureFactory).invoke(input) as AsyncResult
    }

    /**
     * The receiver is a builder scope. Kinds 15–17 pass `target` and the receiver to static config
     * helpers. Any other kind sets up a TorRuntime builder for the TorManager in `target`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun Any.invoke() {
        when (kind) {
            15 -> ConfigCallback.Defaults.b(target as File, this as BuilderScopePort.Control)

            16 -> TorCmd.Config.Set.b(target as Array<TorSetting>, this as TorConfig.BuilderScope)

            17 -> TorCmd.Config.Set.a(target as Collection<TorSetting>, this as TorConfig.BuilderScope)

            else -> {
                val scope = this as TorRuntime.BuilderScope
                val immediate = OnEvent.Executor.Immediate
                val manager = target as TorManager
                // STATE and LISTENERS events both go to TorEventHandler for the same manager, told
                // apart by 0 and 1. The Immediate executor runs observers on the emitting thread.
                // ERR and WARN are marked required, and errors go to TorErrorLogger.
                scope.observerStatic(RuntimeEvent.STATE, immediate, TorEventHandler(manager, 0))
                scope.observerStatic(RuntimeEvent.LISTENERS, immediate, TorEventHandler(manager, 1))
                scope.observerStatic(RuntimeEvent.ERROR, immediate, TorErrorLogger())
                scope.config(SocksConfigurer())
                scope.required(TorEvent.ERR)
                scope.required(TorEvent.WARN)
            }
        }
    }
}
