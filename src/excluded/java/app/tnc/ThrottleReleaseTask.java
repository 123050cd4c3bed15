/*
 * Releases one held-back call after a delay: when the timer fires, it hands the wrapped task to
 * the executor only if throttleControl.i still holds it as a key, then removes that key. It shares
 * throttleControl.j and throttleControl.i with ThrottleReleaseWithRandomTask, so both release
 * paths act on the same pending entry.
 */
package app.tnc;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.ttnet.config.TTHttpCallThrottleControl;

import request.HttpRequest;

import java.util.concurrent.Executor;

public final class ThrottleReleaseTask extends timer.TimedTask {
    public final TTHttpCallThrottleControl throttleControl;
    public final Runnable task;
    public final HttpRequest call;
    public final Executor executor;

    public ThrottleReleaseTask(final TTHttpCallThrottleControl throttleControl, final long delayTime, final SsHttpCall.a_2 task,
                               final HttpRequest call, final Executor executor) {
        super(delayTime, 0);
        this.throttleControl = throttleControl;
        this.task = task;
        this.call = call;
        this.executor = executor;
    }

    @Override
    public final void run() {
        throttleControl.j.lock();
        try {
            // The check, execute and remove all happen under the same lock, so a task already
            // released by the other path is found missing and is not run twice.
            if (throttleControl.i.containsKey(this.task)) {
                if (Logger.debug()) {
                    Logger.d("delayrefine", "release p1 from auto max time " + call.describe());
                }
                call.metrics.A = System.currentTimeMillis() - call.metrics.D;
                executor.execute(this.task);
                throttleControl.i.remove(this.task);
            }
        } finally {
            throttleControl.j.unlock();
        }
    }
}
