// Stand-in: JobSupport's COMPLETING_WAITING_CHILDREN marker and unboxState, handing on to kotlinx.coroutines.
package coroutine;

public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static final Object COMPLETING_WAITING_CHILDREN = kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN;

    /** A job's final state as its value: a failure becomes the CompletedFailure form. */
    public static Object unboxState(Object state) {
        return JobBridge.fromLibrary(kotlinx.coroutines.JobSupportKt.unboxState(state));
    }
}
