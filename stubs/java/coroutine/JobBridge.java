// Stand-in: reaches JobSupport's internal completion calls on a running job (kotlinx.coroutines), translating failures.
package coroutine;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.TimeoutCancellationException;

@SuppressWarnings("deprecation")
public final class JobBridge {
    private JobBridge() {
    }

    static Object toLibrary(Object state) {
        if (state instanceof CompletedFailure) {
            return new CompletedExceptionally(((CompletedFailure) state).cause, ((CompletedFailure) state).getHandled());
        }
        return state;
    }

    /**
     * Builds a new CompletedFailure with handled as read at this moment, so a later makeHandled on
     * the library's CompletedExceptionally does not reach it.
     */
    static Object fromLibrary(Object state) {
        if (state instanceof CompletedExceptionally) {
            return new CompletedFailure(((CompletedExceptionally) state).cause, ((CompletedExceptionally) state).getHandled());
        }
        return state;
    }

    public static boolean makeCompleting(Job job, Object state) {
        return ((JobSupport) job).makeCompleting$kotlinx_coroutines_core(toLibrary(state));
    }

    public static Object makeCompletingOnce(Job job, Object state) {
        return fromLibrary(((JobSupport) job).makeCompletingOnce$kotlinx_coroutines_core(toLibrary(state)));
    }

    /** kotlinx.coroutines 1.8 runs no hook after an undispatched completion (added in 1.9). */
    public static void afterCompletionUndispatched(Job job) {
    }

    public static Job timeoutCoroutine(TimeoutCancellationException e) {
        return e.coroutine;
    }
}
