/*
 * Timer task that releases a held-back Runnable to the executor once its delay passes, following
 * the same check-execute-remove pattern under throttleControl.j as ThrottleReleaseTask. Unlike
 * that class it accepts any Runnable and stamps metrics only when the task is an m0_2, such as
 * ThrottledCallWrapper, also recording the random value it was built with.
 */
package app.tnc;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.m0_2;
import com.bytedance.ttnet.config.TTHttpCallThrottleControl;

import java.util.concurrent.Executor;

public final class ThrottleReleaseWithRandomTask extends timer.TimedTask {
    public final TTHttpCallThrottleControl throttleControl;
    public final Runnable task;
    public final int random;
    public final Executor executor;

    public ThrottleReleaseWithRandomTask(final TTHttpCallThrottleControl throttleControl, final long delayTime, final Runnable task, final int random,
                                         final Executor executor) {
        super(delayTime, 0);
        this.throttleControl = throttleControl;

        this.task = task;
        this.random = random;
        this.executor = executor;
    }

    @Override
    public final void run() {
        throttleControl.j.lock();
        try {
            if (throttleControl.i.containsKey(this.task)) {
                // Plain Runnables expose no RetrofitMetrics, so they are executed without
                // stamping; for an m0_2, A becomes now minus D (e.g. D 1000 and now 1250 give A
                // 250) and E takes the random value.
                if (this.task instanceof m0_2) {
                    RetrofitMetrics helper = ((m0_2) this.task).B0();
                    helper.A = System.currentTimeMillis() - helper.D;
                    helper.E = this.random;
                }
                if (Logger.debug()) {
                    Logger.d("delayrefine", "release p1 from all p0 done, random is " + this.random);
                }
                executor.execute(this.task);
                throttleControl.i.remove(this.task);
            }
        } finally {
            throttleControl.j.unlock();
        }
    }
}
