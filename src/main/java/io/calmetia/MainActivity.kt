/*
 * Runs the app's single activity and drives its embedded fragment host through each lifecycle
 * step. It builds its dependency component lazily and settles any wallet wipe still owed before
 * startup work begins. It also turns jalvinix links into a replayed request flow and sets Compose
 * content. onCreate follows a fixed order: component and fragment creation, bar styling, wipe
 * settlement, link capture, the startup, reconcile and observer coroutines, and then the content
 * view. The created, resumed and stopped flags track the lifecycle and are printed by dump.
 * lastInteractionAt is refreshed on resume and on every user interaction.
 */
package io.calmetia

import K6.v_2
import M2.f
import Z4.b_2
import a.a_2
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.lifecycle.U_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.n_2
import androidx.lifecycle.x_2
import app.startup.KeepRuleRegistry
import app.FreshStartAfterWipe
import app.startup.ActivityInjector
import app.startup.MainContent
import app.startup.WalletActionHandler
import androidx.compose.runtime.mutableStateOf
import app.OwedWipeTask
import app.ReconcileTask
import app.startup.ResumePeerRecoveryLambda
import app.StartupTask
import app.StateObserverTask
import app.startup.StartupStateJob
import b.E_2
import b.F_2
import b.f_2
import b.m_2
import b.o_2
import b.p_2
import b.q_2
import b.r_2
import b.s_2
import c.e_2
import wallet.db.dao.WalletConfigDaoContract as WalletConfigDao
import io.calmetia.core.db.entity.WalletConfigEntity
import io.calmetia.service.SyncService
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.Objects
import javax.inject.Inject
import k1.k0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.language.wrapContext
import pin.PinLockout
import app.pin.PinManager
import storage.PrefsStore as PinStore
import reconcile.ReconcileStatus
import reconcile.Reconciler
import settings.AppSettings
import app.tor.TorManager
import ui.ScreenCoordinator
import util.WipeRecovery
import wallet.Backgrounded
import wallet.Syncing
import app.wallet2.WalletManager
import app.asset.AssetManager
import app.di.ActivityComponentManager
import app.di.KeyMaterial
import app.di.SolidHandle
import app.hub.api.SelnoBexClient
import app.node.DgbNodeClient
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.startup.CheckUpgradePromptCoroutine
import app.wallet2.PendingRequest
import app.wallet2.AppUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import r2.*

class MainActivity : m_2(), b_2, S1.a_2 {

    // Every fragment call in this class goes through fragments.s cast to r2.r_2 and its V field,
    // so this cast must hold for the whole activity's life.
    private val fragments = e2.r_2(r2.r_2(this))
    // Receives ON_CREATE through ON_DESTROY from the dispatch methods below, always after the
    // matching super call.
    private val fragmentLifecycle = x_2(this)
    // Set to true on the first onStart only, which gates the one extra t(4) step there.
    var created = false
    var resumed = false
    // Starts true, so an activity that has never started counts as stopped; onStart clears it and
    // dispatchStop sets it again.
    var stopped = true

    // Runs at construction, before onCreate: it registers a U_2 built on this activity under the
    // key "android:support:lifecycle" and hooks r2.q_2 and f_2 callbacks built on this activity.
    init {
        (U.s as M2.e_2).f("android:support:lifecycle", U_2(this, 3))
        k(r2.q_2(this, 0))
        b0.add(r2.q_2(this, 1))
        l(f_2(this, 1))
    }

    // Filled by createWithComponents from the KeyMaterial view model; onDestroy clears its S_3 but
    // keeps the holder reference.
    var savedStateHandleHolder: Q4.f_2? = null

    // Volatile so the double-checked creation in componentManager publishes a fully built instance
    // to other threads.
    @Volatile
    private var cachedComponentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    @JvmField
    var injected = false

    // Kotlin runs init blocks and initialisers in declaration order, so ActivityInjector is
    // registered after the fields above exist and after the first init block's hooks.
    init {
        l(ActivityInjector(this))
    }

    // The injected fields are lateinit: reading one before injection throws
    // UninitializedPropertyAccessException, and onCreate already reads pinManager and
    // walletManager.
    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var pinManager: PinManager

    @Inject
    lateinit var pinStore: PinStore

    @Inject
    lateinit var pinLockout: PinLockout

    @Inject
    lateinit var torManager: TorManager

    @Inject
    lateinit var walletConfigDao: WalletConfigDao

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var httpClient: v_2

    @Inject
    lateinit var screenCoordinator: ScreenCoordinator

    @Inject
    lateinit var reconciler: Reconciler

    lateinit var biometricAuth: BiometricHelper

    lateinit var keyStoreManager: KeyStoreManager

    lateinit var selnoBexClient: SelnoBexClient

    lateinit var assetManager: AssetManager

    lateinit var dgbNodeClient: DgbNodeClient

    // Holds the latest captured link; each new jalvinix link overwrites it.
    var pendingJalviNixLink: String? = null

    /** Requests raised by links; the main content shows the newest in a dialog. */
    val pendingRequests = MutableSharedFlow<PendingRequest>(replay = 1)

    /** The newer release that the start's update check ([app.startup.CheckAppUpdateCoroutine]) found; null until then. */
    val appUpdate = mutableStateOf<AppUpdate?>(null)

    // Uses elapsedRealtime, so changes to the wall clock do not shift it; the volatile lets other
    // threads read fresh values.
    @Volatile
    var lastInteractionAt: Long = SystemClock.elapsedRealtime()

    // The fragment host's factory is asked first, and a null answer falls back to the platform's
    // view inflation.
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val view = (fragments.s as r2.r_2).V.f.onCreateView(parent, name, context, attrs)
        if (view == null) {
            return super.onCreateView(parent, name, context, attrs)
        }
        return view
    }

    // Same lookup as the four-argument overload, with no parent view.
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val view = (fragments.s as r2.r_2).V.f.onCreateView(null, name, context, attrs)
        if (view == null) {
            return super.onCreateView(name, context, attrs)
        }
        return view
    }

    // Without a stored wallet config, Tor is switched off and the upgrade prompt is marked as shown.
    suspend fun checkWalletConfig() {
        // The job runs on Dispatchers.IO and the nullable cast lets a null result reach the branch
        // below; a non-null result of another type would throw ClassCastException here.
        val config: WalletConfigEntity? = withContext(Dispatchers.IO) { StartupStateJob(this@MainActivity).run() } as WalletConfigEntity?
        if (config == null) {
            torManager.setEnabled(false)
            // apply() writes in the background, so the flag may not be on disk yet when this
            // method returns.
            torManager.prefs.edit().putBoolean("upgrade_prompt_shown", true).apply()
        }
    }

    // Mirrors onStop for the fragment host: it stops every started fragment, sets V's F and L.g to
    // true, and calls t(4). onStart and onPostResume set both flags back to false.
    fun dispatchStop() {
        super.onStop()
        stopped = true
        // Each pass can lower fragments whose children were reached only after an earlier change,
        // so the loop ends only on a pass that moved nothing.
        while (markFragmentsCreated((fragments.s as r2.r_2).V)) {
            // repeat until no fragment was moved back
        }
        val manager = (fragments.s as r2.r_2).V
        manager.F = true
        manager.L.g = true
        manager.t(4)
        fragmentLifecycle.s(n_2.ON_STOP)
    }

    // Every resource and configuration lookup on this activity goes through the context returned
    // by wrapContext.
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(wrapContext(newBase))
    }

    // Delegates to the lazily created component manager, which is built on first use here or in
    // createWithComponents.
    override fun c(): Any {
        return componentManager().c()
    }

    // With args ["--autofill"] it returns straight after super.dump. With "--translation" on SDK
    // 30 the check is false, so the local state is printed as well.
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        super.dump(prefix, fd, writer, args)
        if (args != null && args.isNotEmpty()) {
            // these options are dumped by the platform itself
            val handledElsewhere = when (args[0]) {
                "--translation" -> Build.VERSION.SDK_INT >= 31
                "--dump-dumpable", "--list-dumpables" -> Build.VERSION.SDK_INT >= 33
                "--contentcapture" -> Build.VERSION.SDK_INT >= 29
                "--autofill" -> true
                else -> false
            }
            if (handledElsewhere) {
                return
            }
        }
        // Example output: a line "Local FragmentActivity 1a2b3c State:" and then, under a
        // two-space deeper prefix, "mCreated=true mResumed=false mStopped=false".
        writer.print(prefix)
        writer.print("Local FragmentActivity ")
        writer.print(Integer.toHexString(System.identityHashCode(this)))
        writer.println(" State:")
        val innerPrefix = "$prefix  "
        writer.print(innerPrefix)
        writer.print("mCreated=")
        writer.print(created)
        writer.print(" mResumed=")
        writer.print(resumed)
        writer.print(" mStopped=")
        writer.print(stopped)
        if (application != null) {
            // Looks up the A2.b_2 view model through the same default-key string format that
            // createWithComponents uses.
            val provider = j4.a_2(h(), A2.b_2.c, x2.a_2.b)
            val modelClass = A2.b_2::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val loaders = (provider.t(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as A2.b_2).b
            if (loaders.f() > 0) {
                writer.print(innerPrefix)
                writer.println("Loaders:")
                if (loaders.f() > 0) {
                    if (loaders.g(0) != null) {
                        throw ClassCastException()
                    }
                    writer.print(innerPrefix)
                    writer.print("  #")
                    writer.print(loaders.d(0))
                    writer.print(": ")
                    throw NullPointerException()
                }
            }
        }
        (fragments.s as r2.r_2).V.u(prefix, fd, writer, args)
    }

    // Builds the view-model factory W4.f_2 from the entry point's keys, the default factory, and a
    // Q4.f_2 built from the entry point's module and retained component; requireNonNull throws if
    // h0 holds null.
    override fun e(): g0_2 {
        val defaultFactory = h0.value as g0_2
        val entryPoint = a_2.u(this, W4.a_2::class.java) as KeepRuleRegistry
        val keys = entryPoint.a()
        val builder = Q4.f_2(entryPoint.module, entryPoint.activityRetainedComponent)
        return W4.f_2(keys, Objects.requireNonNull(defaultFactory), builder)
    }

    // fragments.y() runs before super here, as it does in onRequestPermissionsResult, onStart,
    // onStateNotSaved and dispatchResume.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragments.y()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it performs super.onCreate through dispatchCreate, and the platform
        // requires that call before the window work below.
        createWithComponents(savedInstanceState)

        // edge-to-edge system bars
        val isDark = E_2.T
        val statusBarStyle = F_2(0, 0, isDark)
        val navigationBarStyle = F_2(o_2.a, o_2.b, isDark)
        val decorView = window.decorView
        // E_2.T is invoked once for each bar with the decor's resources, so both bars follow the
        // same dark-mode answer.
        val statusBarIsDark = isDark.invoke(decorView.resources) as Boolean
        val navigationBarIsDark = isDark.invoke(decorView.resources) as Boolean
        val sdk = Build.VERSION.SDK_INT
        // The bar handler is chosen by SDK level: 30+ gives s_2, 29 gives r_2, 28 gives q_2, and
        // anything older gives p_2. For example, SDK 29 yields r_2.
        val edgeToEdge: p_2 = if (sdk >= 30) {
            s_2()
        } else if (sdk >= 29) {
            r_2()
        } else if (sdk >= 28) {
            q_2()
        } else {
            p_2()
        }
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.a(window)

        // A missing key reads as false, which means no PIN-triggered wipe is pending.
        val pinWipePending = pinManager.prefs.preferences.getBoolean("pin_wipe_pending", false)
        val wiped = walletManager.isWiped()
        val launchIntent = intent
        val restored = savedInstanceState != null
        val appContext = applicationContext
        // Counts only for a fresh launch: an intent is present, there is no saved state, and the
        // activity was not reopened from recents. A relaunch from history therefore gives false
        // even when the STARTED_AFTER_WIPE flag is present.
        val startedAfterWipe =
            if (launchIntent != null && !restored &&
                (launchIntent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
            ) {
                FreshStartAfterWipe.hasFlag(launchIntent, "io.calmetia.STARTED_AFTER_WIPE")
            } else {
                false
            }
        // The process-wide flag is read and then set, so only the first onCreate in a process sees
        // false. A recreated activity, such as after rotation, gets true and therefore owedNow is
        // false.
        val checkedBefore = FreshStartAfterWipe.checkedThisProcess
        FreshStartAfterWipe.checkedThisProcess = true
        // Any exception while reading the prefs counts as no erasure owed.
        val erasureOwed = runCatching {
            appContext!!.getSharedPreferences("dgb_erasure_owed", Context.MODE_PRIVATE).getBoolean("owed", false)
        }.getOrDefault(false)
        // Example: if owed is true, wiped is false and this is the first check, owedNow is true.
        // If wiped is already true, owedNow is false and the stale mark is cleared just below.
        val owedNow = erasureOwed && !wiped && !checkedBefore
        if (erasureOwed && wiped) {
            FreshStartAfterWipe.clearOwed(appContext!!)
        }
        val wipeIncomplete: Boolean
        // With no pending or owed wipe, the launch is incomplete only if it started after a wipe,
        // the wallet is not wiped, and the WIPE_INCOMPLETE flag is set.
        if (!pinWipePending && !owedNow) {
            wipeIncomplete = startedAfterWipe && !wiped &&
                FreshStartAfterWipe.hasFlag(launchIntent, "io.calmetia.WIPE_INCOMPLETE")
        } else {
            Log.w("FreshStartAfterWipe", "a wipe is owed at this launch; running it before anything else")
            // runBlocking holds the main thread until OwedWipeTask finishes, so none of the later
            // startup steps can run before the wipe.
            val result = runBlocking(block = OwedWipeTask(this))
            // The owed mark is cleared only on a completed wipe; otherwise it stays set and is
            // tried again by the first onCreate of a later process.
            if (owedNow && result.isComplete()) {
                FreshStartAfterWipe.clearOwed(appContext!!)
            }
            // There are three outcomes. After a fresh start, an incomplete result decides, and
            // alreadyRan only adds a log line. With a PIN wipe pending, pinWipeFailed decides.
            // With only an owed wipe, an incomplete result decides.
            if (startedAfterWipe) {
                if (result.alreadyRan) {
                    Log.w(
                        "FreshStartAfterWipe",
                        "wipe ran again in the process a fresh start began; running on instead of restarting again"
                    )
                }
                wipeIncomplete = !result.isComplete()
            } else if (pinWipePending) {
                wipeIncomplete = FreshStartAfterWipe.pinWipeFailed(this, result)
            } else {
                wipeIncomplete = !result.isComplete()
            }
        }
        if (wipeIncomplete) {
            Log.e("MainActivity", "the wipe owed at this launch did not complete")
            // handleIncompleteWipe is called, but onCreate still continues with the steps below.
            WipeRecovery.handleIncompleteWipe(this)
        }

        // Links are captured here and in onNewIntent, so a jalvinix link is kept whether it arrives
        // at launch or in a later intent.
        captureJalviNixLink(intent)
        // The startup, reconcile and observer tasks run on lifecycleScope, so they are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(block = StartupTask(this))
        if (walletManager.syncState.value is Syncing) {
            // Any Throwable from starting the service is logged and dropped, so onCreate continues
            // without the service.
            try {
                startForegroundService(Intent(this, SyncService::class.java))
            } catch (e: Throwable) {
                Log.e("MainActivity", "startSyncService: startForegroundService threw", e)
            }
        }

        val reconcileContext = applicationContext
        // The file name is "dgb_reconcile" followed by F.e_2.R(context), giving a separate status
        // store for each value R returns.
        val reconcilePrefs = reconcileContext.getSharedPreferences(
            "dgb_reconcile" + F.e_2.R(reconcileContext),
            Context.MODE_PRIVATE
        )
        // The stored failure flag is loaded before ReconcileTask starts, so the first reader of
        // lastAttemptFailed sees the persisted value.
        ReconcileStatus.lastAttemptFailed.value = reconcilePrefs.getBoolean("last_attempt_failed", false)
        lifecycleScope.launch(block = ReconcileTask(this))
        lifecycleScope.launch(block = StateObserverTask(this))

        // compose content
        val content: @Composable () -> Unit = { MainContent(this, 0).Content() }
        // If the content root's first child is already a k0_2, it is reused and only its content
        // is replaced; otherwise a new k0_2 is created.
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? k0_2
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val composeView = k0_2(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decor = window.decorView
            // The decor's tree owners are set only where they are absent, so owners that are
            // already attached are left as they are.
            if (Y_2.f(decor) == null) {
                Y_2.l(decor, this)
            }
            if (Y_2.g(decor) == null) {
                Y_2.m(decor, this)
            }
            if (s6.a_2.z(decor) == null) {
                s6.a_2.Z(decor, this)
            }
            setContentView(composeView, e_2.a)
        }
    }

    override fun onDestroy() {
        // dispatchDestroy runs super.onDestroy first; S_3 is cleared afterwards, while
        // savedStateHandleHolder itself keeps its reference.
        dispatchDestroy()
        savedStateHandleHolder?.S_3 = null
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        if (super.onMenuItemSelected(featureId, item)) {
            return true
        }
        // Unhandled context-menu items go to the fragment host's i(); any other unhandled feature
        // returns false.
        if (featureId == Window.FEATURE_CONTEXT_MENU) {
            return (fragments.s as r2.r_2).V.i()
        }
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links that arrive while the activity is running are captured the same way as the launch
        // link.
        captureJalviNixLink(intent)
    }

    override fun onPause() {
        super.onPause()
        // resumed drops before the fragment host gets t(5), which is the same step number onStart
        // ends on.
        resumed = false
        (fragments.s as r2.r_2).V.t(5)
        fragmentLifecycle.s(n_2.ON_PAUSE)
    }

    override fun onPostResume() {
        super.onPostResume()
        // ON_RESUME is sent here instead of in onResume, and t(7) is the highest step number this
        // class passes.
        fragmentLifecycle.s(n_2.ON_RESUME)
        val manager = (fragments.s as r2.r_2).V
        manager.E = false
        manager.F = false
        manager.L.g = false
        manager.t(7)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        fragments.y()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        // dispatchResume runs super.onResume. Peer recovery starts on the IO dispatcher only while
        // the sync state is Syncing.
        dispatchResume()
        lastInteractionAt = SystemClock.elapsedRealtime()
        if (walletManager.syncState.value !is Syncing) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO, block = ResumePeerRecoveryLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // The step numbers go in this order: onCreate 1, first onStart 4 and then 5, onPostResume 7,
    // onPause 5, and stop 4.
    override fun onStart() {
        fragments.y()
        super.onStart()
        stopped = false
        val host = fragments.s as r2.r_2
        // Only the first start adds the t(4) step; later starts go straight to t(5) after x(true).
        if (!created) {
            created = true
            val manager = host.V
            manager.E = false
            manager.F = false
            manager.L.g = false
            manager.t(4)
        }
        host.V.x(true)
        fragmentLifecycle.s(n_2.ON_START)
        val manager = host.V
        manager.E = false
        manager.F = false
        manager.L.g = false
        manager.t(5)
    }

    override fun onStateNotSaved() {
        // Only fragments.y() runs here; super.onStateNotSaved is not called.
        fragments.y()
    }

    override fun onStop() {
        dispatchStop()
        // appVisibility becomes Backgrounded only while syncing; otherwise stopping leaves it
        // unchanged.
        if (walletManager.syncState.value is Syncing) {
            walletManager.appVisibility.value = Backgrounded
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event refreshes the timestamp that onResume also sets.
        lastInteractionAt = SystemClock.elapsedRealtime()
    }

    /** Checks run once the main content is composed. */
    suspend fun runStartupChecks() {
        CheckUpgradePromptCoroutine()
    }

    /** The battery prompt's answer: OK opens the battery settings, Cancel stores the dismissal. */
    fun onPromptResult(accepted: Boolean) {
        Log.i("MainActivity", "prompt answered: $accepted")
        // An accepted prompt passes mode 0 and a declined one mode 2, each with a state holder
        // that starts at true.
        WalletActionHandler(this, mutableStateOf<Any?>(true), if (accepted) 0 else 2).invoke()
    }

    /** The review reminder shows for an unlocked wallet until it is accepted once. */
    fun shouldShowReminder(state: WalletManager.State): Boolean =
        state is WalletManager.Unlocked && !walletManager.prefs.getBoolean("review_reminder_accepted", false)

    fun onReminderAccepted() {
        // Once this flag is true, shouldShowReminder stays false for good.
        walletManager.prefs.edit().putBoolean("review_reminder_accepted", true).apply()
    }

    fun onReminderDismissed() {
        // Nothing is stored, so the reminder shows again on the next check.
        Log.i("MainActivity", "review reminder put off")
    }

    fun onNoticeAccepted() {
        Log.i("MainActivity", "wipe notice accepted")
    }

    // Double-checked locking: the lock is taken only while the cache is empty, and the second
    // check stops two threads from each building a manager.
    fun componentManager(): ActivityComponentManager {
        if (cachedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return cachedComponentManager!!
    }

    fun captureJalviNixLink(intent: Intent?) {
        val link = intent?.data?.toString()
        if (link != null && link.startsWith("jalvinix://")) {
            pendingJalviNixLink = link
            // With a replay of one, a collector that subscribes later still gets the newest
            // request, and each new link replaces the older one.
            pendingRequests.tryEmit(PendingRequest("Login request", link))
            Log.i("MainActivity", "Captured Digi-ID deep link for " + intent.data?.host)
        }
    }

    // The KeyMaterial view model survives recreation, so S_3 is set from f() only while it is
    // still null. A recreated activity keeps the earlier value.
    fun createWithComponents(bundle: Bundle?) {
        dispatchCreate(bundle)
        // All component work is skipped unless the application implements b_2.
        if (application is b_2) {
            val retainedManager = componentManager().owner as ActivityComponentManager
            val owner = retainedManager.activity as m_2
            val retainedContext = retainedManager.owner as m_2
            val provider = j4.a_2(owner.h(), SolidHandle(retainedContext, 1), owner.f())
            val modelClass = KeyMaterial::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (provider.t(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as KeyMaterial).c
            savedStateHandleHolder = holder
            if (holder.S_3 == null) {
                holder.S_3 = f()
            }
        }
    }

    // super.onCreate runs before ON_CREATE is sent; then V's flags are cleared and t(1) is called.
    fun dispatchCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        fragmentLifecycle.s(n_2.ON_CREATE)
        val manager = (fragments.s as r2.r_2).V
        manager.E = false
        manager.F = false
        manager.L.g = false
        manager.t(1)
    }

    fun dispatchDestroy() {
        super.onDestroy()
        (fragments.s as r2.r_2).V.k()
        fragmentLifecycle.s(n_2.ON_DESTROY)
    }

    fun dispatchResume() {
        fragments.y()
        super.onResume()
        // resumed is set after super.onResume, before the fragment host's x(true).
        resumed = true
        (fragments.s as r2.r_2).V.x(true)
    }

    // sanitizeNotes example: "<b>New</b>\n\n\n\nFix" becomes "New\n\nFix", because tags are
    // dropped, three or more newlines fold to two, and the ends are trimmed.
    companion object {
        /** Read (and ignored) by the compiled start lambdas of app/startup. */
        @JvmField val defaultFlags = 0
        /** Release notes as plain text: markup tags dropped, runs of blank lines folded to one. */
        @JvmStatic
        fun sanitizeNotes(notes: String): String =
            notes.replace(Regex("<[^>]*>"), "").replace(Regex("\\n{3,}"), "\n\n").trim()

        // Moves every started fragment (and its view) back to CREATED; true if any moved.
        @JvmStatic
        fun markFragmentsCreated(manager: r2.B_2): Boolean {
            val createdState = androidx.lifecycle.o_2.CREATED
            var changed = false
            // Null entries are skipped. A fragment whose j0 has a non-null W has its child manager
            // lowered first through recursion.
            for (fragment in manager.c.t()) {
                if (fragment == null) {
                    continue
                }
                val host = fragment.j0
                if (host?.W != null) {
                    changed = changed or markFragmentsCreated(fragment.j())
                }
                val viewLifecycleOwner = fragment.E0
                val startedState = androidx.lifecycle.o_2.STARTED
                if (viewLifecycleOwner != null) {
                    viewLifecycleOwner.d()
                    // The view lifecycle is lowered before the fragment's own lifecycle, and only
                    // when it is at least STARTED.
                    if (viewLifecycleOwner.U.d >= startedState) {
                        fragment.E0!!.U.u(createdState)
                        changed = true
                    }
                }
                // A fragment already at CREATED or lower is left alone. Example: one STARTED
                // fragment gives true; the next pass gives false, which ends dispatchStop's loop.
                if (fragment.D0.d >= startedState) {
                    fragment.D0.u(createdState)
                    changed = true
                }
            }
            return changed
        }
    }
}
