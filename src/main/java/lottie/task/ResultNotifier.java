/*
 * Runs on the main thread to hand a finished task's result to its listeners. It returns early if
 * no result is set or the future was cancelled. A non-null value goes to every success listener;
 * otherwise the stored exception goes to every failure listener.
 */
package lottie.task;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.ArrayList;

public final class ResultNotifier implements Runnable {
    public final LottieTask owner;

    public ResultNotifier(final LottieTask task) {
        this.owner = task;
    }
    @Override
    public final void run() {
        if (owner.result == null) return;
        if (owner.futureTask.isCancelled()) return;
        final LottieResult result = owner.result;
        // A result with a null value takes the failure branch.
        if (result.getValue() != null) {
            LottieTask task = owner;
            final Object value = result.getValue();
            // copies, so listeners may be removed while being notified
            for (final LottieListener listener : new ArrayList<LottieListener>(task.successListeners)) {
                listener.onResult(value);
            }
        } else {
            LottieTask task = owner;
            final Throwable exception = result.getException();
            // Failure listeners are copied the same way before being called.
            final ArrayList<LottieListener> listeners = new ArrayList<LottieListener>(task.failureListeners);
            if (!listeners.isEmpty()) {
                for (final LottieListener listener : listeners) {
                    listener.onResult(exception);
                }
            }
        }
    }
}
