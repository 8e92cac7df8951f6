/*
 * Coroutine body that checks once whether biometric authentication is available for the activity
 * and writes the answer into a Compose state. invoke builds a fresh copy through create and runs
 * invokeSuspend straight through, since the body never suspends, then returns Unit; readers of
 * availableState see the new value on their next recomposition.
 */
package app.lock;

import kotlin.Unit;
import coroutines.internal.SuspendLambda;
import g6.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.calmetia.MainActivity;
import app.pin.BiometricHelper;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class BiometricAvailabilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final BiometricHelper biometricHelper;
    public final MutableState availableState;

    public BiometricAvailabilityCoroutine(MainActivity activity, BiometricHelper biometricHelper, MutableState availableState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.biometricHelper = biometricHelper;
        this.availableState = availableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BiometricAvailabilityCoroutine(activity, biometricHelper, availableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call carries the same activity, helper and state; create ignores its
        // first argument.
        BiometricAvailabilityCoroutine coroutine = (BiometricAvailabilityCoroutine) create(obj, g6.c_2.of(obj2));
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = activity;
        // Starting from false means a null activity yields false without the helper being called.
        boolean isAvailable = false;
        if (mainActivity != null) {
            BiometricHelper biometricHelper = this.biometricHelper;
            // getClass() throws NullPointerException here if the helper is null, before
            // isAvailable is reached.
            biometricHelper.getClass();
            isAvailable = biometricHelper.isAvailable(mainActivity);
        }
        Boolean available = isAvailable;
        availableState.setValue(available);
        return Unit.INSTANCE;
    }
}
