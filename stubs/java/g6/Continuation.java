// Stand-in for the spelling g6.Continuation of kotlin.coroutines.Continuation (= g6.c_2).
package g6;

import kotlin.coroutines.CoroutineContext;

public interface Continuation extends c_2 {
    /** A library continuation under these names. */
    final class Wrapper implements Continuation {
        private final kotlin.coroutines.Continuation<Object> delegate;

        Wrapper(kotlin.coroutines.Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
