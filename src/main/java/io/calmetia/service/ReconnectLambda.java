/*
 * Wraps a suspend body that calls NativeBridge.INSTANCE.forceReconnect. The constructor passes any
 * arity through, but create always builds a copy with arity 1. invoke runs that copy with the unit
 * value and returns unit.
 */
package io.calmetia.service;

import io.calmetia.core.bridge.NativeBridge;

public final class ReconnectLambda extends i6.i_2 implements q6.c_2 {
    public ReconnectLambda(int arity, g6.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final g6.c_2 create(g6.c_2 continuation) {
        return new ReconnectLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        ReconnectLambda lambda = (ReconnectLambda) create(g6.c_2.of(continuation));
        Object unit = c6.r_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        NativeBridge.INSTANCE.forceReconnect();
        return c6.r_2.a;
    }
}
