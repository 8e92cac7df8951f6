package app.calmetia.ui

import android.content.Context
import app.recovery.RecoveryViewModel
import io.calmetia.MainActivity
import io.ixvilix.kmp.tor.runtime.NetworkObserver
import io.ixvilix.kmp.tor.runtime.internal.RealTorRuntime
import io.ixvilix.kmp.tor.runtime.internal.TorConfigGenerator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the PIN-authorized setup for the chosen address. */
fun SetupActionHandler(
    addr: String,
    recoveryVm: RecoveryViewModel,
    scope: CoroutineScope,
    gate: SpendAuthGate,
    context: Context,
    title: String,
    subtitle: String,
) {
    // This runs only if gate.authorize returns true.
    val onAuthorized = { recoveryVm.onAddressAuthorized(addr) }
    scope.launch { if (gate.authorize(context as? MainActivity, title, subtitle)) onAuthorized() }
}

/** Builds the factory that creates the Tor runtime for a given start callback. */
fun torRuntimeFactory(
    generator: TorConfigGenerator,
    networkObserver: NetworkObserver,
    firstSet: Set<*>,
    secondSet: Set<*>,
    thirdSet: Set<*>,
    ref: Ref.ObjectRef<*>,
): (() -> Any?) -> Any? = { onStart ->
    RealTorRuntime.Companion.a(generator, networkObserver, firstSet, secondSet, thirdSet, ref, onStart)
}
