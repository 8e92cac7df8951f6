// Stand-in for R8's i6.i_2 = kotlin.coroutines.jvm.internal.SuspendLambda; create under the R8 names.
package i6;

import kotlin.Unit;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements g6.Continuation {
    public i_2(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public i_2(int arity) {
        super(arity);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, g6.c_2.of(completion));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<Unit> create(kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(g6.c_2.of(completion));
    }

    public g6.Continuation create(Object value, g6.Continuation completion) {
        return g6.c_2.of(create(value, (g6.c_2) completion));
    }

    public g6.c_2 create(Object value, g6.c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public g6.Continuation create(g6.Continuation completion) {
        return g6.c_2.of(create((g6.c_2) completion));
    }

    public g6.c_2 create(g6.c_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }
}
